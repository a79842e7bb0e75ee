package gui.gpslipid;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import gui.ExtensionFileFilter;
import gui.GuiUtil;

/**
 * Saves the HTML page of one entry to a file the user picks. All work happens in the constructor,
 * and I/O errors are only logged.
 */
class ResultExporter
{
  ResultExporter(String entryId)
  {
    try
    {
      if (entryId != null)
      {
        JFileChooser fileChooser = new JFileChooser(GuiUtil.lastPath);

        fileChooser.setAcceptAllFileFilterUsed(false);
        // The all-files filter is disabled, so only the HTML filter is offered.
        fileChooser.addChoosableFileFilter(new ExtensionFileFilter("HTML", "HTML (*.html)"));

        int returnValue = fileChooser.showSaveDialog(null);

        // A cancel or an error skips the export.
        if (returnValue == JFileChooser.APPROVE_OPTION)
        {
          String newpath = fileChooser.getSelectedFile().getPath();

          // The source is opened before the overwrite prompt. If the user declines, this reader is
          // closed unread.
          BufferedReader htmlSource = LipidDataLoader.openHtmlReader(entryId);

          // The suffix check is case-insensitive, so "a.HTML" is kept as is while "a" becomes
          // "a.html".
          if (!newpath.toLowerCase().endsWith(".html"))
          {
            newpath = newpath + ".html";
          }

          File newFile = new File(newpath);

          // A new file is written without a prompt. For an existing file, only a "yes" answer lets
          // the write go ahead.
          int overwriteAnswer = JOptionPane.YES_OPTION;
          if (!newFile.exists())
            newFile.createNewFile();
          else {
            overwriteAnswer = JOptionPane.showConfirmDialog(null, "File already exists." + "Would you like to overwrite it?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
          }

          if (overwriteAnswer == JOptionPane.YES_OPTION)
          {
            FileWriter fileWriter = new FileWriter(newpath);

            String line = "";
            // Reading stops when ready() returns false, which is not the same as reaching end of
            // stream. Every line is written with "\n" line endings.
            while (htmlSource.ready()) {
              line = htmlSource.readLine();
              fileWriter.append(line + "\n");
            }

            htmlSource.close();
            fileWriter.flush();
            fileWriter.close();

            // The next file chooser opens at this path.
            GuiUtil.lastPath = newpath;

            JOptionPane.showMessageDialog(null, "Information saved to  " + newpath + "  successfully .");
          }
          else if (htmlSource != null)
            htmlSource.close();
        }
      }
    } catch (IOException ex) {
      Logger.getLogger(ResultExporter.class.getName()).log(Level.SEVERE, null, ex);
    }
  }
}
