/*
 * Lists nine search targets, from AnyField to ModificationType, in a fixed order.
 */
package gui.gpslipid;

enum SearchField
{
  AnyField, LipidDBID, UniProtAccession, ProteinName, ProteinAlias, GeneName, GeneAlias, Function, ModificationType;
}
