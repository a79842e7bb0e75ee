package gui.gpslipid;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

import pub.SearchResult;
import pub.SequenceFeature;

/**
 *  Writes prediction results to a local file.
 *
 */


final class ResultFileWriter  {

  private File file;



  /**
   *  Constructs a <code>ResultFileWriter</code> object.
   *
   *  @param file the file for writing prediction results
   */
  ResultFileWriter(File file) {
    this.file = file;
  }



  /**
   *  Constructs a <code>ResultFileWriter</code> object.
   *
   *  @param filePath the path to the file for writing prediction results
   */
  ResultFileWriter(String filePath)  {
    this.file = new File(filePath);
  }



  /**
   *  Writes given prediction results to the file.
   *
   *  @param results a <code>LinkedList</code> of prediction results
   *  @throws IOException if the file cannot be opened or written
   */
  final void write(LinkedList results) throws IOException  {
    try  {
      // FileWriter without an append flag truncates the file on open. So the length below is 0,
      // the header is written on every call, and each call replaces earlier contents.
      FileWriter writer = new FileWriter(file);

      if( file.length() == 0 )  {
        writer.append("ID\tPosition\tPeptide\tScore\tCutoff\tType\r\n");
      }

      // A null list writes the placeholder line after the header. An empty list, or results with
      // no hits, leave only the header.
      if( results != null )  {
        for( Iterator it = results.iterator(); it.hasNext(); )  {
          SearchResult sr = (SearchResult) it.next();
          LinkedList hits = sr.getHits();
          if( hits.size() > 0 )  {
            String id = sr.getQuery().getName();
            for( Iterator hit_it = hits.iterator(); hit_it.hasNext(); )  {
              SequenceFeature hit = (SequenceFeature) hit_it.next();
              // Writes one tab-separated, CRLF-terminated row per hit, with the query name
              // repeated on each row. Fields run in this order: id, position, peptide, score,
              // cutoff, label.
              writer.append(id +
                  "\t" + hit.getPosition() +
                  "\t" + hit.getPeptide() +
                  "\t" + hit.getScore() +
                  "\t" + hit.getCutoff() +
                  "\t" + hit.getLabel() +
                  "\r\n");
            }
          }
        }
      }
      else  {
        writer.append("no site was predicted\r\n");
      }

      writer.flush();
      writer.close();
    }  catch( IOException ioe )  {
      throw ioe;
    }
  }

}
