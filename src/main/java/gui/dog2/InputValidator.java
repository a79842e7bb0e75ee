package gui.dog2;

import java.util.StringTokenizer;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public final class InputValidator extends InputVerifier {

	/*
	 Checks if a text field contains a positive integer
	 */
	@Override
	public final boolean verify(JComponent component) {
		try {
			JTextField textField = (JTextField) component;	// Retrieve input text
			int n = Integer.parseInt(textField.getText());
			if (n > 0) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException exception) {
			return false;
		}
	}

	/*
	 Checks if a text field contains an integer
	 */
	public static boolean isInteger(JComponent component) {
		try {
			JTextField textField = (JTextField) component;
			int n = Integer.parseInt(textField.getText());
			return true;
		} catch (NumberFormatException exception) {
			return false;
		}
	}

	/*
	 Checks if a text field contains a positive number
	 */
	public static boolean isPositiveNumber(JComponent component) {
		try {
			JTextField textField = (JTextField) component;
			double value = Double.parseDouble(textField.getText());
			if (value > 0) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException exception) {
			return false;
		}
	}

	/**
	 * Coordinates list are like "123;34;5"
	 *
	 * @param component the text field to check
	 * @return true if it holds one or more positive integers delimited with semicolons
	 */
	public static boolean isPositionList(JComponent component) {
		try {
			boolean isPositionList = true;
			JTextField textField = (JTextField) component;
			String value = textField.getText().trim();
			if (value.equals("")) {
				isPositionList = false; // empty string is not a valid input
			} else {
				StringTokenizer st = new StringTokenizer(value, ";");
				while (st.hasMoreTokens()) {
					int n = Integer.parseInt(st.nextToken());
					if (n <= 0) {
						isPositionList = false;
					}
				}
			}
			return isPositionList;
		} catch (Exception exception) {
			return false;
		}
	}

	/**
	 * Whitespace-only text counts as not empty. A non-text component counts as empty.
	 */
	public static boolean isEmpty(JComponent component) {
		try {
			boolean isEmpty;
			JTextField textField = (JTextField) component;
			isEmpty = (textField.getText().equals(""));
			return isEmpty;
		} catch (Exception exception) {
			return true;
		}
	}

	/**
	 * Strict comparison, so equal values return false. Unparsable text returns false.
	 */
	public static boolean isLessThan(JComponent component1, JComponent component2) {
		try {
			JTextField textField1 = (JTextField) component1;
			JTextField textField2 = (JTextField) component2;
			if (Integer.parseInt(textField1.getText()) < Integer.parseInt(textField2.getText())) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException exception) {
			return false;
		}
	}
}
