/*
 * Converts a diagram model to and from an XML file at one path. save walks the model's proteins,
 * and proteinToElement turns each one into a protein element: it splits the protein's descriptor
 * and each annotation's label on a shared separator and writes the pieces as child elements and
 * attributes. load parses the file into a JDOM document and hands it to parseDocument.
 * parseDocument reverses the process by reading the same elements, joining the pieces back into
 * labels in the same field order and building Protein and Annotation objects. Both directions must
 * agree on that field order for each component type, so a change on one side needs the matching
 * change on the other.
 */
package gui.dog2;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;

import javax.swing.JOptionPane;

import org.jdom.Element;
import org.jdom.JDOMException;

/*
* XmlDocumentParser.java
*
* This class oversees writing DOG 2.0 data to
* the file system and interpreting these files when read back
* in.  Only DOG 2.0 projects are accepted.
*/
public class XmlDocumentParser {

    /**
     * Set once by the constructor. save writes to this path, load reads from it, and the
     * wrong-version dialog names it.
     */
    private String filePath;
    /**
     * Keeps at least one and at most two decimal places, so a ratio of 1.0 is written as "1.0" and
     * 0.75 as "0.75". The formatter follows the default locale, which is why save swaps commas for
     * dots afterwards.
     */
    private java.text.DecimalFormat rateFormat = new java.text.DecimalFormat("#0.0#");


    /**
     * Creates a new instance of XmlDocumentParser
     */
    public XmlDocumentParser(String filePath) {
        this.filePath = filePath;
    }
    
    /**
     * Builds one protein element. The descriptor must hold at least six separator-delimited
     * fields, or indexing the split array throws ArrayIndexOutOfBoundsException.
     */
    private Element proteinToElement(Protein protein) {
        Element ele, tEle;
        // Separator between the fields packed into descriptors and labels. parseDocument declares
        // the same value, and the two must stay equal.
        String eoln = "#&%";


        Color color = protein.getColor();
        String descriptor = protein.getDescriptor();
    
        String[] elements = null;
        // split keeps empty fields between separators but drops trailing empty ones. The field
        // order is start, start direction, end, end direction, height and height size, the same
        // order parseDocument uses to rebuild the descriptor.
        elements = descriptor.split(eoln);
        String start = elements[0];
        String sdirection = elements[1];
        String end = elements[2];
        String edirection = elements[3];
        String height = elements[4];
        String hsize = elements[5];

    
        // Position and lock state go on attributes, while the descriptor pieces become child text
        // and attributes that parseDocument reads back by name.
        ele = new Element("protein");
        ele.setAttribute("vertical", String.valueOf(protein.getVertical()));
        ele.setAttribute("horizontal", String.valueOf(protein.getHorizontal()));
        ele.setAttribute("locked", String.valueOf(protein.getLocked()));

        tEle = new Element("start");
        tEle.setAttribute("direction", sdirection);
        tEle.addContent(start);
        ele.addContent(tEle);

        
        tEle = new Element("end");
        tEle.setAttribute("direction", edirection);
        tEle.addContent(end);
        ele.addContent(tEle);

        tEle = new Element("height");
        tEle.addContent(height);
        tEle.setAttribute("size", hsize);
        // The color is written as decimal red,green,blue, so pure red gives "255,0,0". Alpha is
        // not stored, so a loaded color is always opaque.
        tEle.setAttribute("color", color.getRed() + "," + color.getGreen() + "," + color.getBlue());
        ele.addContent(tEle);
    
        // Annotations are written in list order. An annotation whose type matches none of the four
        // branches below is skipped and not saved.
        Iterator iter = protein.getComponents().iterator();
        while (iter.hasNext()) {
            Annotation comp = (Annotation)iter.next();
            if (comp.getType() == ComponentType.Domain) {
                Annotation domain = comp;
                String label = domain.getLabel();
                // Unlike split, StringTokenizer treats each of the three separator characters as a
                // delimiter on its own and skips empty tokens. So the five fields must be
                // non-empty and contain none of those characters, or nextToken shifts the fields
                // or throws NoSuchElementException. parseDocument's replacement of an empty domain
                // name with a space keeps the name token non-empty here.
                StringTokenizer labelToken = new StringTokenizer(label, eoln);

                // For a domain, the annotation's start and end are the numeric bounds. The label
                // carries start direction, end direction, name, name direction and name size, in
                // that order.
                start = String.valueOf(domain.getStart());
                sdirection = labelToken.nextToken();
                end = String.valueOf(domain.getEnd());
                edirection = labelToken.nextToken();
                String name = labelToken.nextToken();
                String nameDirection = labelToken.nextToken();
                String nameSize = labelToken.nextToken();


                // Domain layout: start and end each hold the number with a direction attribute,
                // and name holds the text with direction, size and the domain color.
                Element cele = new Element("component");
                Element startEle = new Element("start");;
                Element endEle = new Element("end");
                Element textEle = new Element("name");

                cele.setAttribute("type", "domain");

                // color is reused from the protein part and now holds the domain's color for the
                // name element.
                color = domain.getColor();


                cele.addContent(startEle);
                startEle.setAttribute("direction", sdirection);
                startEle.addContent(start);
                cele.addContent(endEle);
                endEle.setAttribute("direction", edirection);
                endEle.addContent(end);
                cele.addContent(textEle);
                textEle.setAttribute("direction", nameDirection);
                textEle.setAttribute("size", nameSize);
                textEle.setAttribute("color", color.getRed() + "," + color.getGreen() + ","     + color.getBlue());
                textEle.addContent(name);

                ele.addContent(cele);
            } else if (comp.getType() == ComponentType.Site) {
                Annotation site = comp;
                String label = site.getLabel();
                String[] slabels = null;
                // Site label fields are position text, label text, text size and show flag. For a
                // site, the annotation's start and end hold the text offsets, written as deltax
                // and deltay.
                slabels = label.split(eoln);
                String spos = slabels[0];
                String stext = slabels[1];
                String textSize = slabels[2];
                String show = slabels[3];

                String stextx = String.valueOf(site.getStart());
                String stexty = String.valueOf(site.getEnd());

                color = site.getColor();
            
                Element cele = new Element("component");
                Element posEle = new Element("position");;
                Element textEle = new Element("text");
            
            
                cele.setAttribute("type", "site");
            
            
                cele.addContent(posEle);
                posEle.addContent(spos);
                posEle.setAttribute("show", show);
                cele.addContent(textEle);
            
                textEle.setAttribute("deltax", stextx);
                textEle.setAttribute("deltay", stexty);
                textEle.setAttribute("size", textSize);
                textEle.setAttribute("color", color.getRed() + "," + color.getGreen() + "," + color.getBlue());
                textEle.addContent(stext);
                
            

                ele.addContent(cele);

            
            } else if (comp.getType() == ComponentType.Note) {
                Annotation note = comp;
                color = note.getColor();
                String label = note.getLabel();
                String noteTokens[] = null;
                // Note label fields are text, size, style and angle. The annotation's start and
                // end are the note's x and y offsets.
                noteTokens = label.split(eoln);
                String ntext = noteTokens[0];
                String nsize = noteTokens[1];
                String nstyle = noteTokens[2];
                String nangle = noteTokens[3];
                String nposx = String.valueOf(note.getStart());
                String nposy = String.valueOf(note.getEnd());
            
            
                Element cele = new Element("component");
                Element textEle = new Element("text");
            
            
                cele.setAttribute("type", "note");
            
            
                cele.addContent(textEle);
                textEle.setAttribute("deltax", nposx);
                textEle.setAttribute("deltay", nposy);
                textEle.setAttribute("size", nsize);
                textEle.setAttribute("style", nstyle);
                textEle.setAttribute("angle", nangle);
                textEle.setAttribute("color", color.getRed() + "," + color.getGreen() + "," + color.getBlue());
                textEle.addContent(ntext);
            
                ele.addContent(cele);
            
            } else if (comp.getType() == ComponentType.Line) {
                Annotation line = comp;
                color = line.getColor();
                String label = line.getLabel();
                String lineTokens[];
                // A line label holds only weight and style. The two endpoints come from start/end
                // and innerStart/innerEnd and are written as x1, y1, x2 and y2.
                lineTokens = label.split(eoln);
                String lweight = lineTokens[0];
                String lstyle = lineTokens[1];
                String lx1 = String.valueOf(line.getStart());
                String ly1 = String.valueOf(line.getEnd());
                String lx2 = String.valueOf(line.getInnerStart());
                String ly2 = String.valueOf(line.getInnerEnd());
            
            
                Element cele = new Element("component");
                Element weightEle = new Element("weight");
                Element xEle = new Element("x1");
                Element yEle = new Element("y1");
                Element x2Ele = new Element("x2");
                Element y2Ele = new Element("y2");
            
            
            
                cele.setAttribute("type", "line");
            
            
            
                // The children are written as weight, x1, y1, x2, y2. parseDocument fetches them
                // by name, so their order does not matter when loading.
                cele.addContent(weightEle);
                weightEle.setAttribute("style", lstyle);
                weightEle.setAttribute("color", color.getRed() + "," + color.getGreen() + "," + color.getBlue());
                weightEle.addContent(lweight);
                cele.addContent(xEle);
                xEle.addContent(lx1);
                cele.addContent(yEle);
                yEle.addContent(ly1);
                cele.addContent(x2Ele);
                x2Ele.addContent(lx2);
                cele.addContent(y2Ele);
                y2Ele.addContent(ly2);
            
                ele.addContent(cele);
            
                
            
            }
            
            
        }

        return ele;
    }

    /**
     * Writes the whole model to filePath. Only IOException is caught: it is logged and the result
     * is false, while runtime exceptions still propagate. A protein's selected index, hit box and
     * selection are not written.
     */
    public final boolean save(DiagramModel items) {
        // The whole document is built in memory before the file is opened, so a runtime failure
        // while building leaves an existing file on disk untouched.
        try {
            org.jdom.Document doc = new org.jdom.Document();
        
            LinkedList proteins = null;
            // With a null model, no root element is set and nothing is added before output.
            if (items != null) {
                proteins = items.getItems();
                int width = items.getWidth();
                int height = items.getHeight();
                float rate = items.getRatio();
            
                Element root = new Element("project");
                doc.setRootElement(root);
            
            
                root.setAttribute("version", "DOG 2.0");
                root.setAttribute("width", String.valueOf(width));
                root.setAttribute("height", String.valueOf(height));
                // With a comma-decimal default locale the formatter gives, for example, "1,5". The
                // replace turns it into "1.5" so that Float.parseFloat in parseDocument reads it
                // directly.
                root.setAttribute("rate", this.rateFormat.format(rate).replaceAll(",", "."));
            
            
                // Proteins are appended in model order, and parseDocument keeps that order when it
                // rebuilds the list.
                Iterator iter = proteins.iterator();
                while (iter.hasNext()) {
                    Protein prot = (Protein)iter.next();
                    Element ele = proteinToElement(prot);
                    
                    root.addContent(ele);
                }
            }
        
            //Output the stuff
            org.jdom.output.XMLOutputter out = new org.jdom.output.XMLOutputter(org.jdom.output.Format.getPrettyFormat());
            // try-with-resources closes the stream even if output throws. Opening the stream
            // creates or truncates the file at filePath.
            try (FileOutputStream stream = new FileOutputStream(new File(filePath))) {
                out.output(doc, stream);
            }
            
        } catch (IOException ex) {
            java.util.logging.Logger.getLogger(XmlDocumentParser.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }

    /**
     * Returns null when the file cannot be read or parsed as XML, or when parseDocument fails.
     * Callers must check for null before using the model.
     */
    final DiagramModel load() {
        DiagramModel diagram = null;
        org.jdom.Document doc = null;
        try {
            // The false argument makes the builder non-validating.
            org.jdom.input.SAXBuilder sb = new org.jdom.input.SAXBuilder(false);
            // do not resolve external entities or external DTDs
            sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // A read or XML syntax failure throws here, so such a file never reaches parseDocument
            // and load returns null.
            doc = sb.build(new File(this.filePath));
            diagram = parseDocument(doc);
        } catch (JDOMException ex) {
            java.util.logging.Logger.getLogger(XmlDocumentParser.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            java.util.logging.Logger.getLogger(XmlDocumentParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        return diagram;
    }



    /**
     * Rebuilds the model written by save. Any exception, such as a missing element or attribute or
     * a bad number, is logged and makes it return null. A wrong version shows a dialog and
     * yields a model with no proteins.
     */
    private DiagramModel parseDocument(org.jdom.Document doc) {
        // Follows the element layout that proteinToElement writes and joins the pieces back into
        // labels in the order it split them.
        try {
            String eoln = "#&%";
            LinkedList proteins = new LinkedList();
            org.jdom.Element projNode = doc.getRootElement();
            String projName = projNode.getAttributeValue("version");
            int width = Integer.parseInt(projNode.getAttributeValue("width"));
            int height = Integer.parseInt(projNode.getAttributeValue("height"));
            // This default is kept when the rate attribute is not a valid number. A missing rate
            // attribute makes rateStr null, and the NullPointerException from contains is not
            // caught by the inner catch, so the outer catch returns null.
            float rate = (float)1.0;
            try {
                String rateStr = projNode.getAttributeValue("rate");
                // Accepts a comma decimal, so "1,5" becomes 1.5.
                if (rateStr.contains(",")) {
                    rate = Float.parseFloat(rateStr.replaceAll(",", "."));
                } else {
                    rate = Float.parseFloat(rateStr);
                }
            } catch (NumberFormatException ignore) {
                //ignore the exception if there is one, we will default to
                //the set value.
            }

            // width and height are parsed before this check, so a file lacking them ends with null
            // and never reaches the version dialog. A missing version attribute also throws here
            // and yields null.
            if (projName.equals("DOG 2.0")) {

                List proteinNodes = projNode.getChildren("protein");
                Iterator proteinIter = proteinNodes.iterator();
                // progress through each of the proteins
                while (proteinIter.hasNext()) {
                    org.jdom.Element proteinNode = (org.jdom.Element)proteinIter.next();

                    // A missing or non-numeric position throws NumberFormatException and abandons
                    // the whole load.
                    int vertical = Integer.parseInt(proteinNode.getAttributeValue("vertical"));
                    int horizontal = Integer.parseInt(proteinNode.getAttributeValue("horizontal"));
                    // parseBoolean gives false for anything but a case-insensitive "true",
                    // including a missing attribute.
                    boolean locked = Boolean.parseBoolean(proteinNode.getAttributeValue("locked"));


                    org.jdom.Element startNode = proteinNode.getChild("start");
                    String startText = startNode.getText();
                    String startDirection = startNode.getAttributeValue("direction");
                    org.jdom.Element endNode = proteinNode.getChild("end");
                    String endText = endNode.getText();
                    String endDirection = endNode.getAttributeValue("direction");
                    org.jdom.Element heightNode = proteinNode.getChild("height");
                    String heightText = heightNode.getText();
                    String heightColor = heightNode.getAttributeValue("color");
                    StringTokenizer heightColorTokens = new StringTokenizer(heightColor, ",");
                    // The color text must hold three comma-separated integers from 0 to 255. Too
                    // few tokens throw NoSuchElementException, and an out-of-range value makes
                    // Color throw IllegalArgumentException; both end the load with null.
                    Color proteinColor = new Color(Integer.parseInt(heightColorTokens.nextToken()), Integer.parseInt(heightColorTokens.nextToken()), Integer.parseInt(heightColorTokens.nextToken()));
                    String heightSize = heightNode.getAttributeValue("size");
        

            
                    //Concat components of label to be reparsed
                    String label = startText + eoln + startDirection + eoln + endText + eoln + endDirection + eoln + heightText + eoln + heightSize;

                    // The label built above repeats proteinToElement's descriptor order, so saving
                    // a loaded protein splits it back into the same six fields.
                    LinkedList comps = new LinkedList();
                    List components = proteinNode.getChildren("component");
                    Iterator compIter = components.iterator();
            
                    while (compIter.hasNext()) {
                        org.jdom.Element componentNode = (org.jdom.Element)compIter.next();

                        // A component without a type attribute gives null, and equals then throws,
                        // ending the load with null. A type matching none of the four names is
                        // skipped.
                        String type = componentNode.getAttributeValue("type");

                        if (type.equals("domain")) {
                            org.jdom.Element start = componentNode.getChild("start");
                            int startVal = Integer.parseInt(start.getText());
                            String startDir = start.getAttributeValue("direction");
                            org.jdom.Element end = componentNode.getChild("end");
                            int endVal = Integer.parseInt(end.getText());
                            String endDir = end.getAttributeValue("direction");
                            org.jdom.Element label_name = componentNode.getChild("name");
                            String domainText = label_name.getText();
                            // An empty name is replaced by a single space. This keeps the name a
                            // non-empty token when save reads the domain label back with
                            // StringTokenizer.
                            if (domainText.equals("")) {
                                domainText = " ";
                            }
                            String labelDir = label_name.getAttributeValue("direction");
                            String labelSize = label_name.getAttributeValue("size");
                            String labelColor = label_name.getAttributeValue("color");
                            StringTokenizer tokColor = new StringTokenizer(labelColor, ",");
                            Color color = new Color(Integer.parseInt(tokColor.nextToken()), Integer.parseInt(tokColor.nextToken()), Integer.parseInt(tokColor.nextToken()));
                    
                            // Same field order that save's tokenizer expects: start direction, end
                            // direction, name, name direction, name size.
                            String domainLabel = startDir + eoln + endDir + eoln + domainText + eoln + labelDir + eoln + labelSize;
                    
                            Annotation domain = new Annotation(ComponentType.Domain, startVal, endVal, domainLabel, color);
                            comps.add(domain);
                        } else if (type.equals("site")) {
                            org.jdom.Element pos = componentNode.getChild("position");
                            String siteText = pos.getText();
                            String show = pos.getAttributeValue("show");
                            org.jdom.Element textNode = componentNode.getChild("text");
                            String text = textNode.getText();
                            // An empty site text becomes five spaces before it is packed into the
                            // label.
                            if (text.equals("")) {
                                text = "     ";
                            }
                            int deltax = Integer.parseInt(textNode.getAttributeValue("deltax"));
                            int deltay = Integer.parseInt(textNode.getAttributeValue("deltay"));
                            String textSize = textNode.getAttributeValue("size");
                            String textColor = textNode.getAttributeValue("color");
                            StringTokenizer tokColor = new StringTokenizer(textColor, ",");
                            Color color = new Color(Integer.parseInt(tokColor.nextToken()), Integer.parseInt(tokColor.nextToken()), Integer.parseInt(tokColor.nextToken()));
                    
                            String siteLabel = siteText + eoln + text + eoln + textSize + eoln + show;
                    
                            // The site offsets go into the annotation's start and end positions,
                            // which save writes back as deltax and deltay.
                            Annotation site = new Annotation(ComponentType.Site, deltax, deltay, siteLabel, color);
                            comps.add(site);
                        } else if (type.equals("note")) {
                            org.jdom.Element note = componentNode.getChild("text");
                            String noteText = note.getText();
                            int noteX = Integer.parseInt(note.getAttributeValue("deltax"));
                            int noteY = Integer.parseInt(note.getAttributeValue("deltay"));
                            String noteSize = note.getAttributeValue("size");
                            String noteStyle = note.getAttributeValue("style");
                            String noteAngle = note.getAttributeValue("angle");
                            String noteColor = note.getAttributeValue("color");
                            StringTokenizer tokColor = new StringTokenizer(noteColor, ",");
                            Color color = new Color(Integer.parseInt(tokColor.nextToken()), Integer.parseInt(tokColor.nextToken()), Integer.parseInt(tokColor.nextToken()));
                        
                            // Field order is text, size, style, angle, matching the split in
                            // proteinToElement.
                            String noteLabel = noteText + eoln + noteSize + eoln + noteStyle + eoln + noteAngle;
                        
                            Annotation n = new Annotation(ComponentType.Note, noteX, noteY, noteLabel, color);
                            comps.add(n);
                        } else if (type.equals("line")) {
                            org.jdom.Element line = componentNode.getChild("weight");
                            String lineText = line.getText();
                            String lineStyle = line.getAttributeValue("style");
                        
                            String lineColor = line.getAttributeValue("color");
                            StringTokenizer tokColor = new StringTokenizer(lineColor, ",");
                            Color color = new Color(Integer.parseInt(tokColor.nextToken()), Integer.parseInt(tokColor.nextToken()), Integer.parseInt(tokColor.nextToken()));
                            // getChildText returns null for a missing child, and Integer.parseInt
                            // then throws NumberFormatException.
                            int lineX1 = Integer.parseInt(componentNode.getChildText("x1"));
                            int lineY1 = Integer.parseInt(componentNode.getChildText("y1"));
                            int lineX2 = Integer.parseInt(componentNode.getChildText("x2"));
                            int lineY2 = Integer.parseInt(componentNode.getChildText("y2"));
                            String lineLabel = lineText + eoln + lineStyle;

                            // save reads this annotation's second endpoint through getInnerStart
                            // and getInnerEnd and writes it as x2 and y2.
                            Annotation l = new Annotation(ComponentType.Line, lineX1, lineY1, lineX2, lineY2, lineLabel, color);
                            comps.add(l);
                        }
                    }
            
                    // The protein's end number is parsed from the end element's text, the same
                    // value stored as the label's third field. A non-numeric end text therefore
                    // fails the load.
                    Protein protein = new Protein(vertical, horizontal, locked, Integer.parseInt(endText), label, proteinColor, comps);
                    proteins.add(protein);
                }
            } else {
                // The dialog has no parent window. Processing then falls through, so the width,
                // height and rate parsed above are still used for the returned model.
                JOptionPane.showMessageDialog(null, filePath + " not a DOG 2.0" + " project or has been corrupted.", "Error : cannot open file", JOptionPane.ERROR_MESSAGE);
            }

            // Proteins keep file order because getChildren returns them in document order.
            DiagramModel diagram = new DiagramModel(width, height, rate, proteins);
            return diagram;
        } catch (Exception e) {
            //any failure while reading the document is logged and yields null.
            java.util.logging.Logger.getLogger(XmlDocumentParser.class.getName()).log(Level.SEVERE, null, e);
            return null;
        }
    }
}
