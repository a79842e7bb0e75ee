/*
 * Lets the user type a new pixel width and height for the diagram canvas, optionally locked to the
 * current width-to-height ratio. The constructor fills both fields from the canvas and derives the
 * starting ratio from them. On each key release in either field, the other field is recomputed
 * from the ratio while the box is checked, and the ratio is then taken again from both fields. OK
 * checks both fields, truncates them to whole pixels and resizes and redraws the canvas, while
 * Cancel closes without touching it.
 */
package gui.dog2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

final class CanvasSizeDialog extends JDialog {

	/**
	 * Canvas that is resized and refreshed when OK is accepted.
	 */
	DiagramRenderer canvas;
	private int originalWidth;
	private int originalHeight;
	/**
	 * Width divided by height, shared by both key listeners to derive one side from the other.
	 */
	double ratio;
	// the fields are read back with parseDouble, so the decimal point is always '.'
	DecimalFormat format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

	CanvasSizeDialog( DiagramRenderer canvas, Frame frame, boolean modal ){
		super( frame, true );
		this.canvas = canvas;
		
		setPreferredSize(new Dimension(560, 180));
		initComponents();

		pack();
		originalWidth = canvas.getWidth();
		originalHeight = canvas.getHeight();
		widthField.setText(String.valueOf(originalWidth));
		heightField.setText(String.valueOf(originalHeight));
		// E.g. an 800 x 600 canvas gives about 1.333. A height of 0 makes the float division give
		// Infinity, or NaN when both sides are 0.
		ratio = ((float)originalWidth) / ((float)originalHeight);
	}

	private void initComponents() {
		// The anonymous listeners below reach the fields through this final local.
		final CanvasSizeDialog dialog = this;
		sizePanel = new JPanel();
		widthLabel = new JLabel();
		widthField = new JTextField();
		hintLabel = new JLabel();
		heightLabel = new JLabel();
		heightField = new JTextField();
		keepRatioBox = new JCheckBox();
		buttonPanel = new JPanel();
		cancelButton = new JButton();
		spacerLabelOne = new JLabel();
		spacerLabelTwo = new JLabel();
		okButton = new JButton();

		//======== this ========
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Canvas Size");
		Container contentPane = getContentPane();
		sizePanel.setBorder(BorderFactory.createTitledBorder(null, "Canvas Size", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
		sizePanel.setPreferredSize(new Dimension(300, 120));
		sizePanel.setLayout(new GridLayout(2, 3, 10, 10));

		//---- widthLabel ----
		widthLabel.setFont(new Font("Arial", Font.BOLD, 12));
		widthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		widthLabel.setText("Width (pix)");
		sizePanel.add(widthLabel);

		//---- widthField ----
		widthField.setHorizontalAlignment(SwingConstants.CENTER);
		widthField.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		widthField.addKeyListener(new KeyAdapter() {
			@Override
			public final void keyReleased(KeyEvent e) {
				// Empty or non-numeric text throws NumberFormatException here, which ends the
				// handler before the other field is updated.
				double width = Double.parseDouble(dialog.widthField.getText());
				double height = Double.parseDouble(dialog.heightField.getText());
				if(dialog.keepRatioBox.isSelected())
				{
					// E.g. with a ratio of about 1.333, a width of 1001 gives about 750.75, shown
					// as "750.75" by the two-decimal format.
					height = width / ratio;
					dialog.heightField.setText(format.format(height));
				}
				// The ratio is recomputed from the fields on every key. With the box unchecked,
				// the new shape becomes the ratio that is kept once locking is turned back on. A
				// side that reads 0 while it is being typed keeps the last ratio.
				if(width > 0 && height > 0)
				{
					ratio = ((float)width)/ height;
				}
			}
		});
		sizePanel.add(widthField);

		//---- hintLabel ----
		hintLabel.setFont(new Font("Arial", Font.BOLD, 12));
		sizePanel.add(hintLabel);

		//---- heightLabel ----
		heightLabel.setFont(new Font("Arial", Font.BOLD, 12));
		heightLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		heightLabel.setText("Height (pix)");
		sizePanel.add(heightLabel);

		//---- heightField ----
		heightField.setHorizontalAlignment(SwingConstants.CENTER);
		heightField.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		heightField.addKeyListener(new KeyAdapter() {
			@Override
			public final void keyReleased(KeyEvent e) {
				double height = Double.parseDouble(dialog.heightField.getText());
				double width = Double.parseDouble(dialog.widthField.getText());
				if(dialog.keepRatioBox.isSelected())
				{
					// E.g. with a ratio of about 1.333, a height of 300 gives a width of 400.
					width = height * ratio;
					dialog.widthField.setText(format.format(width));
				}
				if(width > 0 && height > 0)
				{
					ratio = ((float)width)/ height;
				}
			}
		});
		sizePanel.add(heightField);

		//---- keepRatioBox ----
		keepRatioBox.setFont(new Font("Arial", Font.BOLD, 12));
		// Locking starts on, so the first edit keeps the canvas's current shape.
		keepRatioBox.setSelected(true);
		keepRatioBox.setText("Keep width-height ratio");
		sizePanel.add(keepRatioBox);


		contentPane.add(sizePanel, BorderLayout.CENTER);

		//======== buttonPanel ========
		buttonPanel.setPreferredSize(new Dimension(399, 30));
		buttonPanel.setLayout(new GridLayout(1, 0));

		//---- cancelButton ----
		cancelButton.setFont(new Font("Arial", Font.BOLD, 12));
		cancelButton.setText("Cancel");
		cancelButton.setMaximumSize(new Dimension(120, 23));
		cancelButton.setPreferredSize(new Dimension(90, 23));
		cancelButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		buttonPanel.add(cancelButton);
		buttonPanel.add(spacerLabelOne);
		buttonPanel.add(spacerLabelTwo);

		//---- okButton ----
		okButton.setFont(new Font("Arial", Font.BOLD, 12));
		okButton.setText("OK");
		okButton.setMaximumSize(new Dimension(120, 23));
		okButton.setPreferredSize(new Dimension(90, 23));
		okButton.addActionListener(new ActionListener() {
			public final void actionPerformed(ActionEvent e) {
				// Both fields are checked before any message is shown, so one message can name
				// both problems.
				boolean widthGood = new InputValidator().isPositiveNumber(dialog.widthField);
				boolean heightGood = new InputValidator().isPositiveNumber(dialog.heightField);
				StringBuffer info = new StringBuffer();
				if(!widthGood)
				{
					info.append("Width : should be a positive number \n");
				}
				if(!heightGood)
				{
					info.append("Height : should be a positive number \n");
				}
				if(widthGood && heightGood)
				{
					// The cast truncates, e.g. 750.75 becomes 750 pixels.
					int height = (int) Double.parseDouble(dialog.heightField.getText());
					int width = (int) Double.parseDouble(dialog.widthField.getText());
					
					canvas.resize(width, height);
					canvas.repaint();
					canvas.updateView();
					// The dialog closes only after a valid resize, while invalid input leaves it
					// open with the fields as typed.
					dialog.dispose();
				}
				else JOptionPane.showConfirmDialog(dialog, info.toString(), "Parameter Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
			}
		});
		buttonPanel.add(okButton);


		contentPane.add(buttonPanel, BorderLayout.SOUTH);
	}

	private JPanel sizePanel;
	private JLabel widthLabel;
	/**
	 * Left package-private and read by the key and button listeners through the dialog reference.
	 */
	JTextField widthField;
	private JLabel hintLabel;
	private JLabel heightLabel;
	JTextField heightField;
	JCheckBox keepRatioBox;
	private JPanel buttonPanel;
	private JButton cancelButton;
	private JLabel spacerLabelOne;
	private JLabel spacerLabelTwo;
	private JButton okButton;
}
