/*
 * Builds a small dialog for converting an image to TIFF. A titled panel in the center holds a path
 * field and a ">>" browse button, and a button bar at the bottom holds Close and Convert. Each
 * button gets its own listener holding this dialog. The browse and convert listeners share the
 * package-visible path field: the browse listener writes it and the convert listener reads it.
 */
package gui.dog2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * A simple image convert tool. The user can convert jpg/tiff/gif/png images
 * to a tiff image with 300/600/900/1200 dpi.
 */
final class ImageConvertDialog extends JDialog {

    private JButton closeButton;
	private JPanel buttonPanel;
	private JButton convertButton;
	JTextField imagePathField;
	private JButton browseButton;
	private JPanel browsePanel;

    /**
     * Creates new Convertoption Dialog form
	 * @param parent
	 * @param modal
     */
    ImageConvertDialog(Frame parent, boolean modal) {
        // The dialog is always made modal; the modal argument is not passed on.
        super(parent, true);
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the Dialog.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
		browsePanel = new JPanel();
		imagePathField = new JTextField();
		browseButton = new JButton();
		buttonPanel = new JPanel();
		convertButton = new JButton();
		closeButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Image Format");
		// Font style 1 is Font.BOLD, and 0 below is Font.PLAIN.
		browsePanel.setBorder(BorderFactory.createTitledBorder(null, "Load Image", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14), new Color(0, 0, 0)));
		browsePanel.setPreferredSize(new Dimension(320, 60));
		browsePanel.setLayout(new GridBagLayout());

		imagePathField.setPreferredSize(new Dimension(250, 23));
		// Default GridBagConstraints place the field and the button side by side in one centered
		// row of the panel.
		browsePanel.add(imagePathField, new GridBagConstraints());

		browseButton.setFont(new Font("Arial", 0, 12));
		browseButton.setText(">>");
		browseButton.setToolTipText("Load image in JPG/GIF/PNG/TIFF format");
		browseButton.setMaximumSize(new Dimension(147, 23));
		browseButton.setPreferredSize(new Dimension(50, 23));
		browseButton.addActionListener(new BrowseListener(this));
		browsePanel.add(browseButton, new GridBagConstraints());

		getContentPane().add(browsePanel, "Center");

		buttonPanel.setPreferredSize(new Dimension(320, 50));
		// With no layout manager the buttons appear only because setBounds positions them: Close
		// at x 10 and Convert at x 210, each 100 wide, inside the 320-wide panel.
		buttonPanel.setLayout(null);

		convertButton.setFont(new Font("Arial", 1, 12));
		convertButton.setText("Convert");
		convertButton.setMaximumSize(new Dimension(170, 23));
		convertButton.setMinimumSize(new Dimension(100, 23));
		convertButton.setPreferredSize(new Dimension(100, 23));
		convertButton.addActionListener(new ConvertListener(this));
		buttonPanel.add(convertButton);
		convertButton.setBounds(210, 10, 100, 23);

		closeButton.setFont(new Font("Arial", 1, 12));
		closeButton.setText("Close");
		closeButton.setMaximumSize(new Dimension(165, 23));
		closeButton.setPreferredSize(new Dimension(100, 23));
		closeButton.addActionListener(new CloseListener(this));
		buttonPanel.add(closeButton);
		closeButton.setBounds(10, 10, 100, 23);

		getContentPane().add(buttonPanel, "South");
		// pack sizes the dialog from the panels' preferred sizes, 320 by 60 and 320 by 50, so it
		// must come after both panels are added.
		pack();
    }//GEN-END:initComponents
}
