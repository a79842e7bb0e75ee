/*
 * Replaces the sequence field's text with one fixed protein record in FASTA format, a header line
 * followed by residue lines, so a search can be tried at once.
 */
package gui.gpslipid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to the ExampleButton that will load an example to the sequence input.
 * 
 */
final class LipidBlastExampleButtonListener implements ActionListener {

	private LipidBlastFrame frame;

	LipidBlastExampleButtonListener(LipidBlastFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The text holds exactly one record, so the submit listener's one-record check accepts it.
		// Whatever the field held before is overwritten.
		frame.sequenceInput.setText(">sp|P01889|1B07_HUMAN HLA class I histocompatibility antigen, B-7 alpha chain OS=Homo sapiens GN=HLA-B PE=1 SV=3\n" +
				"MLVMAPRTVLLLLSAALALTETWAGSHSMRYFYTSVSRPGRGEPRFISVGYVDDTQFVRF\n" +
				"DSDAASPREEPRAPWIEQEGPEYWDRNTQIYKAQAQTDRESLRNLRGYYNQSEAGSHTLQ\n" +
				"SMYGCDVGPDGRLLRGHDQYAYDGKDYIALNEDLRSWTAADTAAQITQRKWEAAREAEQR\n" +
				"RAYLEGECVEWLRRYLENGKDKLERADPPKTHVTHHPISDHEATLRCWALGFYPAEITLT\n" +
				"WQRDGEDQTQDTELVETRPAGDRTFQKWAAVVVPSGEEQRYTCHVQHEGLPKPLTLRWEP\n" +
				"SSQSTVPIVGIVAGLAVLAVVVIGAVVAAVMCRRKSSGGKGGSYSQAACSDSAQGSDVSL\n" +
				"TA");
	}
}
