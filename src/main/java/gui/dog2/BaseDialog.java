/*
 * Base for the annotation editor dialogs: getResult returns null and setResult ignores its input
 * unless a subclass overrides them.
 */
package gui.dog2;

import java.awt.Frame;

import javax.swing.JDialog;

abstract class BaseDialog extends JDialog {
    BaseDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    Annotation getResult() {
        return null;
    }

    void setResult(Annotation annotation) {
    }
}
