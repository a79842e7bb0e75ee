/*
 * Turns four FASTA-R site lists, one per modification type, into per-protein diagrams saved both
 * as XML and as PNG. main reads the four files and hands the raw lists to a converter instance. It
 * then calls writeXmlFiles followed by writePngFiles. Each of these regroups the lists by protein
 * name into a map of BrowserUtil objects, one slot per type, and passes every group to writeXml or
 * writePng. Those call buildDocument, which lays the sites out as coloured annotations on a single
 * protein bar, and they name each output after the id of the first non-null holder.
 */
package gui.dog2;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import gui.BrowserUtil;
import pub.FastaRReader;
import pub.ResultHolder;

public class FASTAR2DOG {
	
	/**
	 * Raw lists whose elements are cast to ResultHolder while grouping. They are shared with the
	 * caller rather than copied, and here they are only read.
	 */
	private LinkedList palmitoylSites;
	private LinkedList farnesylSites;
	private LinkedList geranylSites;
	private LinkedList myristoylSites;
	
	private FASTAR2DOG(LinkedList p, LinkedList f, LinkedList g, LinkedList m){
		this.palmitoylSites=p;
		this.farnesylSites=f;
		this.geranylSites=g;
		this.myristoylSites=m;
	}
	
	
	/**
	 * Builds the document from all four holders but names the file after the first non-null one,
	 * in the order palm, farn, gera, myri. buildDocument uses the same order to pick the sequence
	 * and title. At least one holder must be non-null, because buildDocument dereferences the
	 * chosen one. The name is sanitized and upper-cased, so ids that differ only in case or in
	 * dropped characters map to the same path.
	 */
	private void writeXml(ResultHolder palmHolder, ResultHolder farnHolder, ResultHolder geraHolder, ResultHolder myriHolder, String dir){
		DiagramModel img=buildDocument(palmHolder, farnHolder, geraHolder, myriHolder);	
		if(palmHolder!=null){
			String prot=sanitizeName(palmHolder);
			XmlDocumentParser parser=new XmlDocumentParser(dir+"/"+prot.toUpperCase()+".xml");
			parser.save(img);
		}else if(farnHolder!=null){
			String prot=sanitizeName(farnHolder);
			XmlDocumentParser parser=new XmlDocumentParser(dir+"/"+prot.toUpperCase()+".xml");
			parser.save(img);
		}else if(geraHolder!=null){
			String prot=sanitizeName(geraHolder);
			XmlDocumentParser parser=new XmlDocumentParser(dir+"/"+prot.toUpperCase()+".xml");
			parser.save(img);
		}else{
			String prot=sanitizeName(myriHolder);
			XmlDocumentParser parser=new XmlDocumentParser(dir+"/"+prot.toUpperCase()+".xml");
			parser.save(img);
		}

	}
	
	/**
	 * Uses the same precedence and naming as writeXml but renders to PNG at twice the model's
	 * width and height. The four branches differ only in which holder supplies the file name.
	 */
	private void writePng(ResultHolder palmHolder, ResultHolder farnHolder, ResultHolder geraHolder, ResultHolder myriHolder, String dir){
		DiagramModel img=buildDocument(palmHolder, farnHolder, geraHolder, myriHolder);

		if(palmHolder!=null){
			DiagramRenderer renderer=new DiagramRenderer();
			renderer.setProteins(img.getItems());
			String prot=sanitizeName(palmHolder);
			renderer.exportImage(img.getWidth()<<1, img.getHeight()<<1, dir+"/"+prot.toUpperCase()+".png", "PNG");
		}else if(farnHolder!=null){
			DiagramRenderer renderer=new DiagramRenderer();
			renderer.setProteins(img.getItems());
			String prot=sanitizeName(farnHolder);
			renderer.exportImage(img.getWidth()<<1, img.getHeight()<<1, dir+"/"+prot.toUpperCase()+".png", "PNG");
		}else if(geraHolder!=null){
			DiagramRenderer renderer=new DiagramRenderer();
			renderer.setProteins(img.getItems());
			String prot=sanitizeName(geraHolder);
			renderer.exportImage(img.getWidth()<<1, img.getHeight()<<1, dir+"/"+prot.toUpperCase()+".png", "PNG");
		}else{
			DiagramRenderer renderer=new DiagramRenderer();
			renderer.setProteins(img.getItems());
			String prot=sanitizeName(myriHolder);
			renderer.exportImage(img.getWidth()<<1, img.getHeight()<<1, dir+"/"+prot.toUpperCase()+".png", "PNG");
		}
	}
	
	

	/**
	 * Drops the first character of the id, then keeps only ASCII letters, digits, space and - . _
	 * ; , [ ]. For example "#a|b-1" becomes "ab-1". A one-character id leaves nothing and yields
	 * "Unnamed", which callers upper-case to "UNNAMED". An empty id makes substring(1) throw.
	 */
	private static String sanitizeName(ResultHolder result) {
		String name = result.getId().substring(1);
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < name.length(); ++i) {
			char c = name.charAt(i);
			if ((c>='A' && c<='Z') || (c>='a' && c<='z') || (c>='0' && c<='9') || c==' ' || c=='-' || c=='.' || c=='_' || c==';' || c==',' || c=='[' || c==']') {
				buffer.append(c);
			}
		}
		if (buffer.length() == 0) {
			return "Unnamed";
		}
		return buffer.toString();
	}
	
	/**
	 * Gathers every site position from the non-null holders, tagged by type, in the fixed order
	 * palm, farn, gera, myri. The first non-null holder alone supplies the sequence and the name.
	 * Positions are 1-based, since pos-1 indexes the sequence, so a position of 0 or past the end
	 * throws.
	 */
	private static DiagramModel buildDocument(ResultHolder palmHolder, ResultHolder farnHolder, ResultHolder geraHolder, ResultHolder myriHolder) {
		ResultHolder info;
		if (palmHolder != null) {
			info = palmHolder;
		} else if (farnHolder != null) {
			info = farnHolder;
		} else if (geraHolder != null) {
			info = geraHolder;
		} else {
			info = myriHolder;
		}
		String sequence = info.getSequence();
		// Sites stay grouped by type in this list, not sorted by position. The spacing check below
		// therefore compares each site with the previous site of the same index parity in list
		// order, not with its nearest neighbour on the sequence.
		ArrayList<SettingsHolder> numList = new ArrayList<SettingsHolder>();
		if (palmHolder != null) {
			ArrayList numberList = palmHolder.getPositions();
			for (int j = 0; j < numberList.size(); ++j) {
				SettingsHolder settingsHolder = new SettingsHolder();
				settingsHolder.setNumber(((Integer)numberList.get(j)));
				settingsHolder.setText("Palm");
				numList.add(settingsHolder);
			}
		}
		if (farnHolder != null) {
			ArrayList numberList = farnHolder.getPositions();
			for (int j = 0; j < numberList.size(); ++j) {
				SettingsHolder settingsHolder = new SettingsHolder();
				settingsHolder.setNumber(((Integer)numberList.get(j)));
				settingsHolder.setText("Farn");
				numList.add(settingsHolder);
			}
		}
		if (geraHolder != null) {
			ArrayList numberList = geraHolder.getPositions();
			for (int j = 0; j < numberList.size(); ++j) {
				SettingsHolder settingsHolder = new SettingsHolder();
				settingsHolder.setNumber(((Integer)numberList.get(j)));
				settingsHolder.setText("Gera");
				numList.add(settingsHolder);
			}
		}
		if (myriHolder != null) {
			ArrayList numberList = myriHolder.getPositions();
			for (int j = 0; j < numberList.size(); ++j) {
				SettingsHolder settingsHolder = new SettingsHolder();
				settingsHolder.setNumber(((Integer)numberList.get(j)));
				settingsHolder.setText("Myri");
				numList.add(settingsHolder);
			}
		}
		// Even-indexed sites use odPos and remember their position in ev_loc, and odd-indexed
		// sites use evPos and od_loc. Both last positions start at -1000, far before position 1,
		// so the first site of each parity normally gets the base offset.
		int evPos = 40;
		int odPos = -40;
		int ev_loc=-1000;
		int od_loc=-1000;
		LinkedList<Annotation> ll = new LinkedList<Annotation>();
		// sites alternate below and above the sequence; close neighbours are stacked 15 apart
		for (int i = 0; i < numList.size(); ++i) {
			int pos = numList.get(i).getNumber();
			String t = numList.get(i).getText();
			// Label fields are joined by "#&%", as in the note and protein strings below. For
			// example, position 12 on residue C gives "12#&%C12#&%14#&%false".
			String s = "" + pos + "#&%" + sequence.charAt(pos - 1) + pos + "#&%" + 14 + "#&%" + false;
			if (i % 2 == 0) {
				// The threshold is sequence length / 20 in integer division. Worked example:
				// length 400 gives a threshold of 20 and an x shift of 400/25 = 16. Even sites at
				// 100 and then 110 (gap 10) get y -40 and then -55, and x starts 84 and then 94.
				// Below length 20 the threshold is 0, so the offset only grows when a position is
				// lower than the previous one.
				if(pos-ev_loc<sequence.length()/20){
					odPos-=15;
				}else{
					odPos=-40;
				}
				Annotation an;
				if(t.equals("Palm")){
					// Colour depends only on the type tag: blue, green and red for the first three
					// tags, and RGB (208,128,47) for any other tag, which here means Myri. The x
					// start is shifted left by length/25.
					an = new Annotation(ComponentType.Site, pos-sequence.length()/25, odPos, s, Color.BLUE);
				}else if(t.equals("Farn")){
					an = new Annotation(ComponentType.Site, pos-sequence.length()/25, odPos, s, Color.GREEN);
				}else if(t.equals("Gera")){
					an = new Annotation(ComponentType.Site, pos-sequence.length()/25, odPos, s, Color.RED);
				}else{
					an = new Annotation(ComponentType.Site, pos-sequence.length()/25, odPos, s, new Color(208,128,47));
				}
				ll.add(an);
				ev_loc=pos;
			} else {
				// Mirrors the even branch with the positive offset, which starts at 40 and grows
				// by 15 for each close odd-indexed neighbour.
				if(pos-od_loc<sequence.length()/20){
					evPos+=15;
				}else{
					evPos=40;
				}
				Annotation an;
				if(t.equals("Palm")){
					an = new Annotation(ComponentType.Site, pos-sequence.length()/25, evPos, s, Color.BLUE);
				}else if(t.equals("Farn")){
					an = new Annotation(ComponentType.Site, pos-sequence.length()/25, evPos, s, Color.GREEN);
				}else if(t.equals("Gera")){
					an = new Annotation(ComponentType.Site, pos-sequence.length()/25, evPos, s, Color.RED);
				}else{
					an = new Annotation(ComponentType.Site, pos-sequence.length()/25, evPos, s, new Color(208,128,47));
				}
				ll.add(an);
				od_loc=pos;
			}
		}
		// The title note takes the first non-null holder's name and sits at x equal to half the
		// sequence length and y 100. It is added after every site.
		String ns = "" + info.getName() + "#&%" + 22 + "#&%" + LabelStyle.Bold + "#&%" + 0;
		Annotation n = new Annotation(ComponentType.Note, sequence.length() / 2, 100, ns, Color.BLACK);
		ll.add(n);
		String temp = "1#&%" + LabelStyle.Down + "#&%" + sequence.length() + "#&%" + LabelStyle.Down + "#&%" + 30 + "#&%" + 12;
		// A single protein bar at the origin spans the whole sequence length and carries every
		// site and the title note as its components.
		Protein p = new Protein(0, 0, true, sequence.length(), temp, Color.GRAY, ll);
		LinkedList<Protein> plist = new LinkedList<Protein>();
		plist.add(p);
		return new DiagramModel(720, 540, 1.0f, plist);
	}
	
	
	/**
	 * Groups the four lists by holder name, with each name's BrowserUtil getting at most one slot
	 * per type, then writes one XML file per name. A repeated name within one list calls the same
	 * setter again on the existing entry. HashMap iteration leaves the output order unspecified.
	 */
	private void writeXmlFiles(String directory){
		
		HashMap<String,BrowserUtil> map=new HashMap<String,BrowserUtil>();
		
		Iterator it=palmitoylSites.iterator();
		while(it.hasNext()){
			// Every element must be a ResultHolder, or this cast throws ClassCastException.
			ResultHolder holder=(ResultHolder)it.next();
			String name=holder.getName();
			if(map.containsKey(name)){
				BrowserUtil b=map.get(name);
				b.setPalmitoylSites(holder);
			}else{
				BrowserUtil b=new BrowserUtil();
				b.setPalmitoylSites(holder);
				map.put(name, b);
			}

			
		}
		
		Iterator it2=farnesylSites.iterator();
		while(it2.hasNext()){
			ResultHolder holder=(ResultHolder)it2.next();
			String name=holder.getName();
			if(map.containsKey(name)){
				BrowserUtil b=map.get(name);
				b.setFarnesylSites(holder);
			}else{
				BrowserUtil b=new BrowserUtil();
				b.setFarnesylSites(holder);
				map.put(name, b);
			}

			
		}
		
		Iterator it3=geranylSites.iterator();
		while(it3.hasNext()){
			ResultHolder holder=(ResultHolder)it3.next();
			String name=holder.getName();
			if(map.containsKey(name)){
				BrowserUtil b=map.get(name);
				b.setGeranylSites(holder);
			}else{
				BrowserUtil b=new BrowserUtil();
				b.setGeranylSites(holder);
				map.put(name, b);
			}

			
		}
		
		Iterator it4=myristoylSites.iterator();
		while(it4.hasNext()){
			ResultHolder holder=(ResultHolder)it4.next();
			String name=holder.getName();
			if(map.containsKey(name)){
				BrowserUtil b=map.get(name);
				b.setMyristoylSites(holder);
			}else{
				BrowserUtil b=new BrowserUtil();
				b.setMyristoylSites(holder);
				map.put(name, b);
			}

			
		}
		
		Iterator m=map.keySet().iterator();
		while(m.hasNext()){
			String s=(String)m.next();
			System.out.println("Ouput XML file "+s);
			BrowserUtil b=map.get(s);
			
			String path=directory+"/"+s.toUpperCase()+".xml";
			// createNewFile leaves an existing file untouched, and any IOException is swallowed.
			// This file is named from the map key, the holder name, while writeXml picks its own
			// path from the holder id.
			try{
				File f=new File(path);
				f.createNewFile();
			}catch(IOException ee){}

			writeXml(b.getPalmitoylSites(), b.getFarnesylSites(), b.getGeranylSites(), b.getMyristoylSites(), directory);
		}
		
	}
	
	/**
	 * Repeats the grouping of writeXmlFiles on its own, so every protein's document is built a
	 * second time for the PNG pass.
	 */
	private void writePngFiles(String directory){
		
		HashMap<String,BrowserUtil> map=new HashMap<String,BrowserUtil>();
		
		Iterator it=palmitoylSites.iterator();
		while(it.hasNext()){
			ResultHolder holder=(ResultHolder)it.next();
			String name=holder.getName();
			if(map.containsKey(name)){
				BrowserUtil b=map.get(name);
				b.setPalmitoylSites(holder);
			}else{
				BrowserUtil b=new BrowserUtil();
				b.setPalmitoylSites(holder);
				map.put(name, b);
			}

			
		}
		
		Iterator it2=farnesylSites.iterator();
		while(it2.hasNext()){
			ResultHolder holder=(ResultHolder)it2.next();
			String name=holder.getName();
			if(map.containsKey(name)){
				BrowserUtil b=map.get(name);
				b.setFarnesylSites(holder);
			}else{
				BrowserUtil b=new BrowserUtil();
				b.setFarnesylSites(holder);
				map.put(name, b);
			}

			
		}
		
		Iterator it3=geranylSites.iterator();
		while(it3.hasNext()){
			ResultHolder holder=(ResultHolder)it3.next();
			String name=holder.getName();
			if(map.containsKey(name)){
				BrowserUtil b=map.get(name);
				b.setGeranylSites(holder);
			}else{
				BrowserUtil b=new BrowserUtil();
				b.setGeranylSites(holder);
				map.put(name, b);
			}

			
		}
		
		Iterator it4=myristoylSites.iterator();
		while(it4.hasNext()){
			ResultHolder holder=(ResultHolder)it4.next();
			String name=holder.getName();
			if(map.containsKey(name)){
				BrowserUtil b=map.get(name);
				b.setMyristoylSites(holder);
			}else{
				BrowserUtil b=new BrowserUtil();
				b.setMyristoylSites(holder);
				map.put(name, b);
			}

			
		}
		
		Iterator m=map.keySet().iterator();
		while(m.hasNext()){
			String s=(String)m.next();
			System.out.println("Ouput PNG file "+s);
			BrowserUtil b=map.get(s);

			writePng(b.getPalmitoylSites(), b.getFarnesylSites(), b.getGeranylSites(), b.getMyristoylSites(), directory);
		}
		
	}
	
	
	/**
	 * The four readers differ only in their file and in the first argument, "G" for the last
	 * instead of "C". All XML files are written before any PNG.
	 */
	public static void main(String args[]){
		
		FastaRReader palmReader=new FastaRReader("C", new File("F:\\云同步文件夹\\工作文档\\Lipid_Modification\\20141103\\database\\S-Palmitoylation_DOG.fastar"));
		FastaRReader farnReader=new FastaRReader("C", new File("F:\\云同步文件夹\\工作文档\\Lipid_Modification\\20141103\\database\\S-Farnesylation_DOG.fastar"));
		FastaRReader geraReader=new FastaRReader("C", new File("F:\\云同步文件夹\\工作文档\\Lipid_Modification\\20141103\\database\\S-Geranylgeranylation_DOG.fastar"));
		FastaRReader myriReader=new FastaRReader("G", new File("F:\\云同步文件夹\\工作文档\\Lipid_Modification\\20141103\\database\\N-Myristoylation_DOG.fastar"));
		
		LinkedList palmList=palmReader.readEntries();
		LinkedList farnList=farnReader.readEntries();
		LinkedList geraList=geraReader.readEntries();
		LinkedList myriList=myriReader.readEntries();
		
		FASTAR2DOG converter=new FASTAR2DOG(palmList, farnList, geraList, myriList);
		
		converter.writeXmlFiles("F:\\云同步文件夹\\工作文档\\Lipid_Modification\\20141103\\database\\dog\\");
		converter.writePngFiles("F:\\云同步文件夹\\工作文档\\Lipid_Modification\\20141103\\database\\source_png\\");
		
	}
	

}
