/*
 * Predicts lipid-modification sites for the records of one FASTA file from the command line,
 * storing results that have at least one hit in the parent GPSLipidCMD's shared results list.
 * After prediction it writes either a result file or, when setFirstCount was called before start,
 * a diagram through DiagramExporter. When no record has a hit, only a message is printed and no
 * output is written.
 */
package gui.gpslipid;

import gui.dog2.DiagramExporter;

import java.awt.HeadlessException;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

import pub.FastaReader;
import pub.FastaRecord;
import pub.SearchResult;

final class CommandLinePredictThread extends Thread 
{

	private int firstCount=0;
	/**
	 * Whether a first count was set, not the count's value, decides between diagram and
	 * result-file output.
	 */
	private boolean hasFirstCount=false;
	private LipidationPredictor predictor;
	private String inputPath;
	private String outputPath;
	private GPSLipidCMD cmd;

	public CommandLinePredictThread(GPSLipidCMD parent,SearchFlags flags,String threshold,String inputPath,String outputPath)
	{
		super();
		cmd=parent;
		predictor = new LipidationPredictor(parent.myriClusterA,parent.myriClusterB,parent.palmClusterA,parent.palmClusterB,parent.palmClusterC,parent.farnClusterA,parent.farnClusterB,parent.geraClusterA,parent.geraClusterB,parent.geraClusterC,threshold,flags,
				"/gui/gpslipid/myristoylation.peptide",
				"/gui/gpslipid/palmitoylation.peptide",
				"/gui/gpslipid/farnesylation.peptide",
				"/gui/gpslipid/geranylgeranylation.peptide");

		this.inputPath=inputPath;

		this.outputPath=outputPath;

	}


	/**
	 * Must be called before start for run to see the count and choose diagram output.
	 */
	public final void setFirstCount(int count)
	{
		this.firstCount=count;
		hasFirstCount=true;
	}



	public final void run()
	{
		try
		{
			
			// The list lives on the parent, so it is emptied before new results are added.
			cmd.results.clear(); 

			LinkedList records;
			FastaRecord record;
			
			FastaReader reader=new FastaReader(new File(inputPath));
			if((records=reader.readAllRecords()).size()>0)
			{
				SearchResult searchResult;
				Iterator it=records.iterator();
				while(it.hasNext())  
				{
					record=(FastaRecord)it.next(); 
					searchResult=predictor.predict(record);
					// Records without hits are dropped, e.g. 10 records of which 3 have hits leave
					// 3 results.
					if(searchResult.getHits().size()>0)
					{
						cmd.results.add(searchResult);                                                                                                                                   
					}
					
				}
			}
			
			
			
			if(cmd.results.size()!=0)
			{
				if(hasFirstCount==false)
				{
					new ResultFileWriter(this.outputPath).write(cmd.results);
					
				}
				else
				{
					// firstCount is passed through to the exporter together with the filtered
					// results and the output path.
					new DiagramExporter().saveDiagram(cmd.results, firstCount,this.outputPath);
				}
				
			}
			else
			{
				System.out.println("no site was predicted. ");

			}
		}


		catch (HeadlessException hex) 
		{
		}
		catch (IOException ioe)
		{
			// Export failures are reported on standard output.
			System.out.println("Result export failed: "+ioe.getMessage());
		}

	}
}
