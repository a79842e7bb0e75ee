/*
 * Runs batch lipid-modification prediction for every FASTA file listed in the parent batch frame
 * and writes one result file per input into the chosen export folder. A single predictor, built in
 * the constructor from the frame's ten cluster matrices and four peptide resources, scores every
 * record of every file. While it runs, the thread updates a progress dialog and appends each
 * output path to the frame's result list model. It re-enables the frame's submit button on
 * completion and on each caught failure.
 */
package gui.gpslipid;

import java.awt.HeadlessException;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import gui.GuiUtil;
import gui.ProgressDialog;
import pub.FastaReader;
import pub.FastaRecord;

/** this class is a thread does batch prediction and write the results to disk
 */
final class BatchPredictThread extends Thread 
{
	/**
	 * Built once and reused for every record of every file in the batch.
	 */
	private LipidationPredictor predictor;
	
	private ProgressDialog progressDialog=new ProgressDialog();
	
	/**
	 * Trimmed export folder text, captured when the thread is constructed.
	 */
	private String outputDirectory;
	
	private GPSLipidBatchFrame batchFrame;
	
	public BatchPredictThread(GPSLipidBatchFrame parent,String threshold,SearchFlags flags)
	{
		super();
		
		batchFrame=parent;
		
		predictor = new LipidationPredictor(parent.myriClusterA,parent.myriClusterB,parent.palmClusterA,parent.palmClusterB,parent.palmClusterC,parent.farnClusterA,parent.farnClusterB,parent.geraClusterA,parent.geraClusterB,parent.geraClusterC,threshold,flags,
				"/gui/gpslipid/myristoylation.peptide",
				"/gui/gpslipid/palmitoylation.peptide",
				"/gui/gpslipid/farnesylation.peptide",
				"/gui/gpslipid/geranylgeranylation.peptide");
		
		
				
		// Read here rather than in run, so edits to the field after the thread is created do not
		// change where results go.
		outputDirectory=parent.exportFolderField.getText().trim();
		
	}
	
	



	
	public final void run()
	{
		try
		{
			
			GuiUtil.show(progressDialog);
			
			double completion=0.0;   
			// Each file gets an equal share of 100 percent, e.g. 4 files give 25.0 each.
			double completionPerFile=100.0/batchFrame.sequenceFiles.size();         
			double completionPerRec;
			
			LinkedList incorrectsequences=new LinkedList();
			
			LinkedList result;
			LinkedList resultList=null;
			
			// Cleared first so the list shows only paths from this run.
			batchFrame.resultListModel.clear();
			
			//for each individual sequence input, predict and write to file
			for (Iterator it=batchFrame.sequenceFiles.iterator();it.hasNext();) 
			{
				File file=(File)it.next();
				
				String identifierString=GuiUtil.outputName(file.getName(),"gpslipid");
				
				
				
				FastaReader reader=new FastaReader(file);
				//predict all the sequences of a dataset and put the results to a list
				if((result=reader.readAllRecords()).size()>0)
				{
					// The file's share is split evenly over its records, e.g. 25.0 over 5 records
					// gives 5.0 per record; a file with no records adds nothing to completion.
					completionPerRec=completionPerFile/result.size();
					
					resultList=new LinkedList();
					
					for (Iterator itr=result.iterator();itr.hasNext();) 
					{
						// Set before each prediction, so the bar shows records already finished,
						// not the one in progress.
						progressDialog.setProgress(completion);

						resultList.add(predictor.predict((FastaRecord)itr.next()));
						completion+=completionPerRec;
					}
					
					// One writer per input file; the output name is derived from the input file
					// name by GuiUtil.outputName and joined to the folder with "/".
					new ResultFileWriter(outputDirectory+"/"+identifierString).write(resultList);
					
				}// end if((result=reader.readAllRecords()).size()>0)
				
				// Added for every input file, including one whose reader returned no records and
				// so had no writer run.
				batchFrame.resultListModel.addElement(outputDirectory+"/"+identifierString);
				
			}
			
			
			// make sure the progress bar gets to the end
			progressDialog.setProgress(100.0);
			
			
			
			if(incorrectsequences.size()==0)
			{
				progressDialog.dispose();
				
				
				batchFrame.submitButton.setEnabled(true);
				JOptionPane.showMessageDialog(null,"Batch Predict Completed. ");
				
			}
			else
			{
				progressDialog.dispose();

				
				String list="";
				for (Iterator it=incorrectsequences.iterator();it.hasNext();) 
				{
					list+=((String)it.next())+"\n";
				}
				
				batchFrame.submitButton.setEnabled(true);
				JOptionPane.showMessageDialog(new JDialog(), "The sequence :\n"+list+""+"not fit the FASTA format ! ", "Error", JOptionPane.ERROR_MESSAGE);
			}
			
		}


		catch (HeadlessException hex) 
		{
			// In a headless environment no dialog can be shown, so only the submit button is
			// restored.
			batchFrame.submitButton.setEnabled(true);
		}
		catch (IOException ioe)
		{
			// An IOException ends the batch: remaining files are skipped, result files already
			// written stay on disk.
			progressDialog.dispose();
			batchFrame.submitButton.setEnabled(true);
			JOptionPane.showMessageDialog(null,"Result export failed: "+ioe.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
		}
		


	}
}
