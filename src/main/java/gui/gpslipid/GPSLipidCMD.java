/*
 * Command-line entry point for lipid-modification prediction. main reads a mode flag, four
 * modification switches, a threshold, input and output paths, and in -d mode a first count. The
 * private constructor turns the threshold into its canonical name and starts a
 * CommandLinePredictThread that reads this instance's matrices and fills its results list. main
 * returns once the thread is started; prediction and output happen on that thread.
 */
package gui.gpslipid;

import java.util.LinkedList;

import pub.ClusterMatrix;
import pub.ScoringMatrixLoader;

public class GPSLipidCMD 
{
	
	/**
	 * Filled by CommandLinePredictThread with only the results that have hits, and cleared at the start of
	 * each run.
	 */
	LinkedList results=new LinkedList();
	
	/**
	 * All ten matrices load when an instance is built, before the constructor body runs, so
	 * CommandLinePredictThread can read them from its parent.
	 */
	ClusterMatrix myriClusterA=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/myriClusterA.matrix");
	ClusterMatrix myriClusterB=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/myriClusterB.matrix");
	ClusterMatrix palmClusterA=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/palmClusterA.matrix");
	ClusterMatrix palmClusterB=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/palmClusterB.matrix");
	ClusterMatrix palmClusterC=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/palmClusterC.matrix");
	ClusterMatrix farnClusterA=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/farnClusterA.matrix");
	ClusterMatrix farnClusterB=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/farnClusterB.matrix");
	ClusterMatrix geraClusterA=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/geraClusterA.matrix");
	ClusterMatrix geraClusterB=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/geraClusterB.matrix");
	ClusterMatrix geraClusterC=new ScoringMatrixLoader().loadMatrix("/gui/gpslipid/geraClusterC.matrix");

	
	
/** 
 * Predict 
 * command parameters:
 * -r isMyristoylation isPalmitoylation isFarnesylation isGeranylgeranylation Threshold InputFilePath OutputFilePath
 * 
 * Illustrate 
 * -d isMyristoylation isPalmitoylation isFarnesylation isGeranylgeranylation Threshold InputFilePath OutputFilePath firstCount 
 * 
 * Help 
 * -h
 * 
 */	
	public static void main(String[] args)
	{

		// With no arguments the usage is printed, as for -h.
		if(args.length==0) args=new String[]{"-h"};
		// Arguments are positional: args[1] to args[4] are the four modification switches, args[5]
		// the threshold, args[6] the input path, args[7] the output path.
		if(args[0].equals("-r"))
		{

			SearchFlags flags=new SearchFlags();
			// Boolean.parseBoolean yields true only for "true" in any case; any other text, such
			// as "yes" or "1", turns that modification off.
			flags.setMyristoylation(Boolean.parseBoolean(args[1]));
			flags.setPalmitoylation(Boolean.parseBoolean(args[2]));
			flags.setFarnesylation(Boolean.parseBoolean(args[3]));
			flags.setGeranylgeranylation(Boolean.parseBoolean(args[4]));
			
			// A first count of 0 makes the constructor skip setFirstCount, so -r always writes a
			// result file.
			new GPSLipidCMD(0,flags,args[5],args[6],args[7]);

		}
		
		else if (args[0].equals("-d"))
		{
			SearchFlags flags=new SearchFlags(); 
			flags.setMyristoylation(Boolean.parseBoolean(args[1]));
			flags.setPalmitoylation(Boolean.parseBoolean(args[2]));
			flags.setFarnesylation(Boolean.parseBoolean(args[3]));
			flags.setGeranylgeranylation(Boolean.parseBoolean(args[4]));
			
			// args[8] must parse as an int; a value of 0 makes -d behave like -r, e.g. "-d true
			// false false false high in.fasta out 0" writes a result file rather than a diagram.
			new GPSLipidCMD(Integer.parseInt(args[8]),flags,args[5],args[6],args[7]);
			
		}
		
		
		else if (args[0].equals("-h"))
		{
			System.out.println("Predict lipid modification sites");
			System.out.println("-r isMyristoylation isPalmitoylation isFarnesylation isGeranylgeranylation Threshold InputFilePath OutputFilePath");
			System.out.println("");
			System.out.println("Illustrate lipid modification sites in DOG");
			System.out.println("-d isMyristoylation isPalmitoylation isFarnesylation isGeranylgeranylation Threshold InputFilePath OutputFilePath firstCount");
			System.out.println("");
			System.out.println("Get help");
			System.out.println("-h");
			
		}
		
		else
		{
			// Printed for any first argument other than -r, -d or -h.
			System.out.println("CMD Error");
		}
		
		
	}
	

	/**
	 * Threshold text is matched ignoring case, either in full or by its first letter: "h", "HIGH"
	 * and "High" all pass "High" to the thread. On an unrecognised threshold no thread starts,
	 * although the matrices have already been loaded by the field initialisers.
	 */
	private GPSLipidCMD(int firstCount,SearchFlags flags,String threshold, String inputPath, String outputPath)
	{

		if(threshold.equalsIgnoreCase("high")||threshold.equalsIgnoreCase("h")){
			CommandLinePredictThread thread=new CommandLinePredictThread(this, flags, "High", inputPath,outputPath);
			// The count is set before start so the new thread sees it when run begins.
			if(firstCount!=0)
			{thread.setFirstCount(firstCount);}
			thread.start();
		}
		
		else if(threshold.equalsIgnoreCase("medium")||threshold.equalsIgnoreCase("m")){
			CommandLinePredictThread thread=new CommandLinePredictThread(this, flags, "Medium", inputPath,outputPath);
			if(firstCount!=0)
			{thread.setFirstCount(firstCount);}
			thread.start();
		}
		
		else if(threshold.equalsIgnoreCase("low")||threshold.equalsIgnoreCase("l")){
			CommandLinePredictThread thread=new CommandLinePredictThread(this, flags, "Low", inputPath,outputPath);
			if(firstCount!=0)
			{thread.setFirstCount(firstCount);}
			thread.start();
		}
		
		
		else if(threshold.equalsIgnoreCase("all")||threshold.equalsIgnoreCase("a")){
			CommandLinePredictThread thread=new CommandLinePredictThread(this, flags, "All", inputPath,outputPath);
			if(firstCount!=0)
			{thread.setFirstCount(firstCount);}
			thread.start();
		}
		
		else 
		{
			// No prediction runs and nothing is written in this case.
			System.out.println("Threshold Error!");
		}
		
	}
	

	
}
