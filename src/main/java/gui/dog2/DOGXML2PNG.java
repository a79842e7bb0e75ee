/*
 * Batch-converts every entry of a fixed input directory. Each one is loaded as a diagram, its note
 * annotations are rewritten, and the result is saved as XML and also rendered to PNG at twice the
 * model size. main takes each output base name from the input file name and calls convertDogToPng
 * once per file. The instance only carries the three directory paths.
 */
package gui.dog2;

import java.awt.Color;
import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class DOGXML2PNG {
	private String inputDir;
	private String pngDir;
	private String xmlDir;
	
	private DOGXML2PNG(String inputDir, String pngDir, String xmlDir){
		this.inputDir=inputDir;
		this.pngDir=pngDir;
		this.xmlDir=xmlDir;
	}
	
	
	public static void main(String args[]){
		String inputDir="C:\\Users\\user\\Desktop\\DOG_Format\\formatDOG";
		String pngDir="C:\\Users\\user\\Desktop\\DOG_Format\\tempPNG\\";
		String xmlDir="C:\\Users\\user\\Desktop\\DOG_Format\\tempDOG\\";
		
		DOGXML2PNG d=new DOGXML2PNG(inputDir, pngDir, xmlDir);
		File f=new File(d.inputDir);
		
		File[] flist=f.listFiles();
		
		for(int i=0;i<flist.length;i++){
			String p=flist[i].getAbsolutePath();
			// The base name stops at the first dot, so "a.b.xml" gives "a"; a name without a dot
			// is kept whole.
			String name=flist[i].getName().replaceFirst("\\..*", "");
			// The PNG and XML outputs share the same base name, so two inputs with the same text
			// before their first dot write to the same output paths.
			convertDogToPng(p, d.pngDir+name+".png", d.xmlDir+name+".xml");
			System.out.println("Process "+p);
		}
	}
	
	
	private static void convertDogToPng(String xmlInput,String pngOutput,String xmlOutput){
		XmlDocumentParser inputParser=new XmlDocumentParser(xmlInput);
		DiagramModel model=inputParser.load();

		LinkedList<Protein> itemlist=model.getItems();
		
		//Replace LIPIDdb with LipidDB in note labels
		Iterator<Protein> it=itemlist.iterator();
		while(it.hasNext()){
			Protein po=it.next();
			LinkedList<Annotation> annolist=po.getComponents();
			ListIterator<Annotation> ano=annolist.listIterator();
			while(ano.hasNext()){
				Annotation anno=ano.next();
				if(anno.getType()==ComponentType.Note){
					String label=anno.getLabel();
					String newLabel=label.replaceAll("LIPIDdb", "LipidDB");
					// The rebuilt note keeps start and end but is always black, whatever colour it
					// had before. ListIterator.set swaps the element in place, so the list is
					// never structurally changed during the loop.
					Annotation newAnno=new Annotation(ComponentType.Note, anno.getStart(), anno.getEnd(), newLabel, Color.BLACK);
					ano.set(newAnno);
				}
			}
		}
		
		// The model is saved only after the label loop, so the XML already holds the rewritten
		// notes, and the PNG rendered next shows them as well.
		XmlDocumentParser parser=new XmlDocumentParser(xmlOutput);
		parser.save(model);
		
		DiagramRenderer renderer=new DiagramRenderer();
		renderer.setProteins(model.getItems());
		// Doubles both dimensions with a left shift, e.g. a 720 by 540 model is exported as 1440
		// by 1080.
		renderer.exportImage(model.getWidth()<<1, model.getHeight()<<1, pngOutput, "PNG");
	}
	
}
