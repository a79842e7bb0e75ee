package pub;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

//manages scoring matrix file handling
public final class ScoringMatrixLoader
{
    /**
     * Reads a tab-separated matrix resource. On a missing file or read failure it shows an error
     * dialog and still returns defaults: an all-zero matrix and an empty name.
     */
    public final ClusterMatrix loadMatrix(String paramString)
    {
        //residue classes
        String strHeader = "ARNDCQEGHILKMFPSTWYVBZX*";
        // Square matrix indexed by position in strHeader, so a 24-letter header gives a 24x24
        // table.
        int arrayOfInt1[][] = new int[strHeader.length()][strHeader.length()];
        //parameters of matrix
        String strName = "";
        int iFactor = 0;
        int intLocal = 0;
        double dBdb = 0.0D;
        double dGap = 0.0D;
        double arrayOfDouble[] = null;
        int intUnit = 0, intWindow = 0;
        double dCutoff1 = 0.0D, dCutoff2 = 0.0D, dUcut = 0.0D;
        try(InputStream in = getClass().getResourceAsStream(paramString))
        {
            // getResourceAsStream resolves the path against the classpath relative to this class,
            // not against the file system. It gives null for a missing resource.
            if(in == null)
                throw new FileNotFoundException(paramString);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            String s;
            while((s = bufferedReader.readLine()) != null)
            {
                if(s.equals(""))
			continue;
                if(s.startsWith("#"))
			continue;	
                // Lines starting with a space are skipped, so matrix rows must start with their
                // residue letter in the first column.
                if(s.startsWith(" "))
			continue;
                if(s.startsWith("@param"))
                {
                    // Each field carries a fixed-length key prefix that substring strips. For
                    // example, "name=" is five characters, so substring(5) keeps the value.
                    StringTokenizer tokenizer = new StringTokenizer(s, "\t");
                    tokenizer.nextToken();
                    strName = tokenizer.nextToken().substring(5);
                    iFactor = Integer.parseInt(tokenizer.nextToken().substring(3));
                    intLocal = Integer.parseInt(tokenizer.nextToken().substring(5));
                    dBdb = Double.parseDouble(tokenizer.nextToken().substring(3));
                    dGap = Double.parseDouble(tokenizer.nextToken().substring(3));
                    intUnit = Integer.parseInt(tokenizer.nextToken().substring(8));
                    // The window field is optional; without it the window stays 0.
                    if(tokenizer.hasMoreTokens()) 
                    {
                        intWindow = Integer.parseInt(tokenizer.nextToken().substring(8));
                    }
                    else
                    {
                        intWindow = 0;
                    }
                }
                else
                if(s.startsWith("@cutoff"))
                {
                    StringTokenizer stringtokenizer1 = new StringTokenizer(s, "\t");
                    stringtokenizer1.nextToken();
                    dCutoff1 = Double.parseDouble(stringtokenizer1.nextToken().substring(5));
                    dCutoff2 = Double.parseDouble(stringtokenizer1.nextToken().substring(7));
                    dUcut = Double.parseDouble(stringtokenizer1.nextToken().substring(4));
                } 
                else if(s.startsWith("@weight")) 
                {
                    // @weight must come after @param, because the length iFactor + 1 + intLocal
                    // uses values read there. With factor 2 and local 1 it expects 4 weights after
                    // the tag, separated by single spaces.
                    arrayOfDouble = new double[iFactor + 1 + intLocal];//weight array length
                    String[] array = s.split(" ");//temporary array
                    for(int i = 0; i < arrayOfDouble.length; i++) //fill array
                        arrayOfDouble[i] = Double.parseDouble(array[i + 1]);
                } 
                else 
                {
                    StringTokenizer t = new StringTokenizer(s, " ");
		    //read each line
                    int i = t.nextToken().charAt(0);
                    // A row letter outside strHeader gives index -1 and throws
                    // ArrayIndexOutOfBoundsException, which neither catch block handles.
                    i = strHeader.indexOf(i);
                    // Each row must have exactly one integer per header letter in header order.
                    // Extra values are ignored.
                    for(int j = 0; j < strHeader.length(); j++)
                    {
                        arrayOfInt1[i][j] = Integer.parseInt(t.nextToken());
                    }
                }
            }
            if(arrayOfDouble == null)//no weight line in file
            {
              // Without a @weight line every weight defaults to 1.0.
              arrayOfDouble = new double[iFactor + 1 + intLocal];//as many weights as factors and locals together
              for(int i = 0; i < arrayOfDouble.length; i++)
                arrayOfDouble[i] = 1.0D;
            }
            bufferedReader.close();
        }
        catch(FileNotFoundException _ex)
        {
            JOptionPane.showMessageDialog(null, "Matrix file not exist .", "Error", 0);
        }
        catch(IOException _ex)
        {
            JOptionPane.showMessageDialog(null, "Matrix load failed .", "Error", 0);
        }
	//return all matrix params
        return new ClusterMatrix(strName, iFactor, intLocal, dBdb, dGap, arrayOfInt1, arrayOfDouble, intUnit, intWindow, dCutoff1, dCutoff2, dUcut);
    }
}
