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
     * dialog and still returns defaults: an all-zero matrix and empty residues.
     */
    public final ClusterMatrix loadMatrix(String resource)
    {
        //residue classes
        String residueOrder = "ARNDCQEGHILKMFPSTWYVBZX*";
        // Square matrix indexed by position in residueOrder, so a 24-letter header gives a 24x24
        // table.
        int matrix[][] = new int[residueOrder.length()][residueOrder.length()];
        //parameters of matrix
        String residues = "";
        int leftFlank = 0;
        int rightFlank = 0;
        double bdb = 0.0D;
        double gap = 0.0D;
        double weights[] = null;
        int clusterIndex = 0, minimumPositiveCount = 0;
        double highCutoff = 0.0D, mediumCutoff = 0.0D, lowCutoff = 0.0D;
        try(InputStream in = getClass().getResourceAsStream(resource))
        {
            // getResourceAsStream resolves the path against the classpath relative to this class,
            // not against the file system. It gives null for a missing resource.
            if(in == null)
                throw new FileNotFoundException(resource);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            String line;
            while((line = bufferedReader.readLine()) != null)
            {
                if(line.equals(""))
			continue;
                if(line.startsWith("#"))
			continue;	
                // Lines starting with a space are skipped, so matrix rows must start with their
                // residue letter in the first column.
                if(line.startsWith(" "))
			continue;
                if(line.startsWith("@param"))
                {
                    // Each field carries a fixed-length key prefix that substring strips. For
                    // example, "name=" is five characters, so substring(5) keeps the value.
                    StringTokenizer tokenizer = new StringTokenizer(line, "\t");
                    tokenizer.nextToken();
                    residues = tokenizer.nextToken().substring(5);
                    leftFlank = Integer.parseInt(tokenizer.nextToken().substring(3));
                    rightFlank = Integer.parseInt(tokenizer.nextToken().substring(5));
                    bdb = Double.parseDouble(tokenizer.nextToken().substring(3));
                    gap = Double.parseDouble(tokenizer.nextToken().substring(3));
                    clusterIndex = Integer.parseInt(tokenizer.nextToken().substring(8));
                    // The minimum field is optional; without it the minimum positive count stays 0.
                    if(tokenizer.hasMoreTokens()) 
                    {
                        minimumPositiveCount = Integer.parseInt(tokenizer.nextToken().substring(8));
                    }
                    else
                    {
                        minimumPositiveCount = 0;
                    }
                }
                else
                if(line.startsWith("@cutoff"))
                {
                    StringTokenizer tokenizer = new StringTokenizer(line, "\t");
                    tokenizer.nextToken();
                    highCutoff = Double.parseDouble(tokenizer.nextToken().substring(5));
                    mediumCutoff = Double.parseDouble(tokenizer.nextToken().substring(7));
                    lowCutoff = Double.parseDouble(tokenizer.nextToken().substring(4));
                } 
                else if(line.startsWith("@weight")) 
                {
                    // @weight must come after @param, because the length leftFlank + 1 + rightFlank
                    // uses values read there. With flanks of 2 and 1 it expects 4 weights after
                    // the tag, separated by single spaces.
                    weights = new double[leftFlank + 1 + rightFlank];//weight array length
                    String[] array = line.split(" ");//temporary array
                    for(int i = 0; i < weights.length; i++) //fill array
                        weights[i] = Double.parseDouble(array[i + 1]);
                } 
                else 
                {
                    StringTokenizer tokenizer = new StringTokenizer(line, " ");
		    //read each line
                    int row = tokenizer.nextToken().charAt(0);
                    // A row letter outside residueOrder gives index -1 and throws
                    // ArrayIndexOutOfBoundsException, which neither catch block handles.
                    row = residueOrder.indexOf(row);
                    // Each row must have exactly one integer per header letter in header order.
                    // Extra values are ignored.
                    for(int j = 0; j < residueOrder.length(); j++)
                    {
                        matrix[row][j] = Integer.parseInt(tokenizer.nextToken());
                    }
                }
            }
            if(weights == null)//no weight line in file
            {
              // Without a @weight line every weight defaults to 1.0.
              weights = new double[leftFlank + 1 + rightFlank];//as many weights as flank positions and the site together
              for(int i = 0; i < weights.length; i++)
                weights[i] = 1.0D;
            }
            bufferedReader.close();
        }
        catch(FileNotFoundException e)
        {
            JOptionPane.showMessageDialog(null, "Matrix file not exist .", "Error", JOptionPane.ERROR_MESSAGE);
        }
        catch(IOException e)
        {
            JOptionPane.showMessageDialog(null, "Matrix load failed .", "Error", JOptionPane.ERROR_MESSAGE);
        }
	//return all matrix params
        return new ClusterMatrix(residues, leftFlank, rightFlank, bdb, gap, matrix, weights, clusterIndex, minimumPositiveCount, highCutoff, mediumCutoff, lowCutoff);
    }
}
