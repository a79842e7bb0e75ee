/*
 * Exports each project file selected in a batch dialog to an image in one folder, on its own
 * thread, while a progress dialog shows how far it has got. The folder path is read once when the
 * thread is built, so later edits to the folder field do not change a running export. For each
 * file a fresh renderer is stored on the dialog, filled with the items parsed from the XML
 * project, and asked to write the image in the format named by the combo box. Failures are
 * collected and reported together in one message at the end.
 */
package gui.dog2;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.HeadlessException;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import gui.GuiUtil;
import gui.ProgressDialog;

final class BatchExportThread extends Thread{
	
	private String folder;
	private BatchOutputJDialog dialog;
	
	public BatchExportThread(BatchOutputJDialog d){
		super();
		dialog = d;
		folder = dialog.exportFolderField.getText().trim();
	}
	
	public final void run(){
		try {
			ProgressDialog dialog_progress = new ProgressDialog();
			// not blocked, so not hidden, by the modal batch dialog
			dialog_progress.setModalExclusionType( Dialog.ModalExclusionType.APPLICATION_EXCLUDE );
			GuiUtil.show( dialog_progress );
			// names of the files that could not be exported
			LinkedList< String > errorProjectLst = new LinkedList< String >();
			// Share of the bar per file, e.g. 4 files give 25 each, so the third file sets 75.
			// With an empty selection this is Infinity, but the loop never runs and only the final
			// 100 is set.
			double part = 100.0 / dialog.selectedFiles.size();
			
			for( File f : dialog.selectedFiles ){
				try{
				    // A new renderer per file carries no items over from the previous project, and
				    // it replaces the dialog's renderer, so the last file's renderer stays there
				    // afterwards.
				    dialog.renderer = new DiagramRenderer();
				    DiagramModel model = new XmlDocumentParser( f.getAbsolutePath() ).load();
				    dialog.renderer.setProteins(model.getItems() );
				    dialog_progress.setProgress( ( dialog.selectedFiles.indexOf( f ) + 1 ) * part );
					
					String formatstr;
					boolean written = true;
					// The combo box text must match one of these labels exactly. An unmatched
					// label exports nothing and reports no error. Both TIFF choices write a .tiff
					// name, at the 72 dpi size scaled to their resolution.
					if( ( formatstr = String.valueOf( dialog.formatComboBox.getSelectedItem() ) ).equals( "JPG (72dpi)" ) ){
						String tempFilename = folder + File.separator + GuiUtil.outputName(f.getName(), "jpg");
					    written = dialog.renderer.exportImage(dialog.pixelWidth, dialog.pixelHeight, tempFilename, "JPG");
					}
					else if( formatstr.equals( "PNG (72dpi)" ) ){
						String tempFilename = folder + File.separator + GuiUtil.outputName(f.getName(), "png");
					    written = dialog.renderer.exportImage(dialog.pixelWidth, dialog.pixelHeight, tempFilename, "PNG");
					}
					else if( formatstr.equals( "TIFF (300dpi)" ) ){
						String tempFilename = folder + File.separator + GuiUtil.outputName(f.getName(), "tiff");
						// The size is multiplied before the integer division, e.g. 720 x 540
						// becomes 3000 x 2250.
						written = dialog.renderer.exportImage(dialog.pixelWidth * 300 / 72, dialog.pixelHeight * 300 / 72, tempFilename, "TIFF300dpi");
					}
					else if( formatstr.equals( "TIFF (600dpi)" ) ){
						String tempFilename = folder + File.separator + GuiUtil.outputName(f.getName(), "tiff");
						written = dialog.renderer.exportImage(dialog.pixelWidth * 600 / 72, dialog.pixelHeight * 600 / 72, tempFilename, "TIFF600dpi");
					}
					else if( formatstr.equals( "SVG (vector image)" ) ){
						String tempFilename = folder + File.separator + GuiUtil.outputName(f.getName(), "svg");
						written = dialog.renderer.exportImage(dialog.pixelWidth, dialog.pixelHeight, tempFilename, "SVG");
					}
					// a file that could not be written is listed with the failed ones
					if( !written ){
						errorProjectLst.add( f.getName() );
					}
				}
				catch(Exception exc){	
					errorProjectLst.add( f.getName() );
				}
			}
			dialog_progress.setProgress( 100.0 );
			if ( errorProjectLst.size() == 0)
				{
				dialog_progress.dispose();
				JOptionPane.showMessageDialog( ( Component ) null, "Batch Export Completed. ");
				}
			else{
				dialog_progress.dispose();
				StringBuffer sb=new StringBuffer("");
				for (String ss : errorProjectLst)
				{sb.append(ss + "\n" );}
				JOptionPane.showMessageDialog(
						new JDialog(), 
						new StringBuilder("The files :\n").append(sb.toString()).append( "might not be DOG 2.0 Project! " ).toString(),
						"Error", JOptionPane.ERROR_MESSAGE
					 );
		     }
			}catch( HeadlessException e ){}
		}
}
