/*
 * Searches or lists a tab-separated lipid index stored as a classpath resource, and returns one
 * summary string per matching row. Each method reopens the resource, reads it line by line, and
 * splits each line on tabs: column 0 is the ID, 5 the accession list, 6 to 9 the protein and gene
 * names and aliases, 10 the function, and 11 the modification type. Matching in search and
 * advancedSearch is case-insensitive because both the terms and the lines are uppercased. All
 * three methods build the same summary format from the original-case columns.
 */
package gui.gpslipid;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.StringTokenizer;

class LipidDbIndex
{
	/**
	 * Classpath location of the index; it is read again on every call, so nothing is cached
	 * between searches.
	 */
	private String indexPath = "/gui/gpslipid/LIPIDdb.index";
	
	/**
	 * Scans every index row and keeps those where the term matches the chosen field; allowPartial
	 * switches from whole-value or token equality to substring matching.
	 */
	final LinkedList search(String term, SearchField field, boolean allowPartial)
	{
		LinkedList resultHits = new LinkedList();
		// The term and each line are uppercased, which makes every comparison below
		// case-insensitive.
		term = term.toUpperCase();
		try
		{
			// Opened here and closed after the loop; on an IOException the hits gathered so far
			// are still returned.
			BufferedReader readIndexFile = new BufferedReader(new InputStreamReader(LipidDbIndex.class.getResourceAsStream(indexPath)));
			String line;
			while ((line = readIndexFile.readLine()) != null)
			{
				String upperLine = line.toUpperCase();
				// The uppercased columns are used only for matching; the summary later re-splits
				// the original line to keep its case.
				String[] fieldValues = upperLine.split("\t");
				String lipiddb_ID = fieldValues[0];
				String gene_accession = fieldValues[5];
				String protein_name = fieldValues[6];
				String protein_alias = fieldValues[7];
				String gene_name = fieldValues[8];
				String gene_alias = fieldValues[9];
				String function = fieldValues[10];
				String modification_type = fieldValues[11];
				
				boolean hit = false;
				// SearchField is compared by identity; a field with no branch here leaves hit
				// false, so no row matches.
				if (field == SearchField.AnyField)
				{
					if (allowPartial)
					{
						// Partial any-field search needs every space-separated word somewhere in
						// the whole line, in any order and in any column: "KINASE HUMAN" matches a
						// row holding "HUMAN" in one column and "KINASE" in another.
						String[] termWords = term.split(" ");
						hit = true;
						for (int i = 0; i < termWords.length; i++)
						{
							if (!upperLine.contains(termWords[i]))
							{
								hit = false;
								break;
							}
						}
					}
					else
					{
						// Without partial matching, the whole term must appear as one substring of
						// the line, and it may span a tab between columns.
						if (upperLine.contains(term)) hit = true;
					}
				}
				else if (field == SearchField.LipidDBID)
				{
					if (!protein_name.equals(""))
					{
						if (allowPartial)
						{
							if (lipiddb_ID.contains(term)) hit = true;
						}
						else
						{
							if (lipiddb_ID.equals(term)) hit = true;
						}
					}
				}
				else if (field == SearchField.UniProtAccession)
				{
					if (allowPartial)
					{
						if (gene_accession.contains(term)) hit = true;
					}
					else
					{
						// Exact accession search splits the list on semicolons and spaces, so "P1;
						// Q2" yields tokens P1 and Q2, and the term must equal one of them.
						StringTokenizer accessionTokens = new StringTokenizer(gene_accession, "; ");
						while (accessionTokens.hasMoreTokens())
						{
							String accessionToken = accessionTokens.nextToken();
							if (accessionToken.equals(term))
							{
								hit = true;
								break;
							}
						}
					}
				}
				else if (field == SearchField.ProteinName)
				{
					if (!protein_name.equals(""))
					{
						if (allowPartial)
						{
							if (protein_name.contains(term)) hit = true;
						}
						else
						{
							if (protein_name.equals(term)) hit = true;
						}
					}
				}
				else if (field == SearchField.ProteinAlias)
				{
					if (!protein_alias.equals(""))
					{
						if (allowPartial)
						{
							if (protein_alias.contains(term)) hit = true;
						}
						else
						{
							// Alias fields are lists like accessions, so exact mode compares the
							// term against each token, not the whole value.
							StringTokenizer proteinAliasTokens = new StringTokenizer(protein_alias, "; ");
							while (proteinAliasTokens.hasMoreTokens())
							{
								String proteinAliasToken = proteinAliasTokens.nextToken();
								if (proteinAliasToken.equals(term))
								{
									hit = true;
									break;
								}
							}
						}
					}
				}
				else if (field == SearchField.GeneName)
				{
					if (!gene_name.equals(""))
					{
						if (allowPartial)
						{
							if (gene_name.contains(term)) hit = true;
						}
						else
						{
							if (gene_name.equals(term)) hit = true;
						}
					}
				}
				else if (field == SearchField.GeneAlias)
				{
					if (!gene_alias.equals(""))
					{
						if (allowPartial)
						{
							if (gene_alias.contains(term)) hit = true;
						}
						else
						{
							StringTokenizer geneAliasTokens = new StringTokenizer(gene_alias, "; ");
							while (geneAliasTokens.hasMoreTokens())
							{
								String geneAliasToken = geneAliasTokens.nextToken();
								if (geneAliasToken.equals(term))
								{
									hit = true;
									break;
								}
							}
						}
					}
				}
				else if (field == SearchField.Function)
				{
					if (!function.equals(""))
					{
						if (allowPartial)
						{
							// Function and modification type treat partial mode as
							// all-words-present and non-partial mode as a whole-term substring;
							// neither needs the value to equal the term.
							String[] termWords = term.split(" ");
							hit = true;
							for (int i = 0; i < termWords.length; i++)
							{
								if (!function.contains(termWords[i]))
								{
									hit = false;
									break;
								}
							}
						}
						else
						{
							if (function.contains(term)) hit = true;
						}
					}
				}
				else if (field == SearchField.ModificationType)
				{
					if (!modification_type.equals(""))
					{
						if (allowPartial)
						{
							String[] termWords = term.split(" ");
							hit = true;
							for (int i = 0; i < termWords.length; i++)
							{
								if (!modification_type.contains(termWords[i]))
								{
									hit = false;
									break;
								}
							}
						}
						else
						{
							if (modification_type.contains(term)) hit = true;
						}
					}
				}
				
				// Summary is the original-case ID, two spaces, then the non-empty modification
				// type, protein name, protein alias, gene name and gene alias, each followed by ";
				// " except the gene alias. With ID X1, protein name P and gene name G, the result
				// is "X1  P; G; ".
				if (hit)
				{
					// Summary line in original case: ID, then the non-empty descriptive fields
					String[] originalValues = line.split("\t");
					line = originalValues[0] + "  ";
					if (!modification_type.equals("")) line += originalValues[11] + "; ";
					if (!protein_name.equals("")) line += originalValues[6] + "; ";
					if (!protein_alias.equals("")) line += originalValues[7] + "; ";
					if (!gene_name.equals("")) line += originalValues[8] + "; ";
					if (!gene_alias.equals("")) line += originalValues[9];
					resultHits.add(line);
				}
			}
			readIndexFile.close();
		}
		catch (FileNotFoundException e) { }
		catch (IOException e) { }
		return resultHits;
	}
	
	/**
	 * Combines up to three substring conditions, each able to be negated, into one AND/OR
	 * expression. searchType values are display labels such as "Gene Name"; a label not listed
	 * leaves that term's match false.
	 */
	final LinkedList advancedSearch(String term1, String term2, String term3, boolean exclude1, boolean exclude2, boolean exclude3, String searchType1, String searchType2, String searchType3, boolean firstAnd, boolean secondAnd)
	{
		LinkedList resultHits = new LinkedList();
		// Terms are uppercased once, before the row loop, to match the uppercased columns.
		term1 = term1.toUpperCase();
		term2 = term2.toUpperCase();
		term3 = term3.toUpperCase();
		try
		{
			BufferedReader readIndexFile =new BufferedReader(new InputStreamReader(LipidDbIndex.class.getResourceAsStream(indexPath)));
			String line;
			while ((line = readIndexFile.readLine()) != null)
			{
				String upperLine = line.toUpperCase();
				String[] fieldValues = upperLine.split("\t");
				String lipiddb_ID = fieldValues[0];
				String gene_accession = fieldValues[5];
				String protein_name = fieldValues[6];
				String protein_alias = fieldValues[7];
				String gene_name = fieldValues[8];
				String gene_alias = fieldValues[9];
				String function = fieldValues[10];
				String modification_type = fieldValues[11];
				
				boolean hit = false;
				boolean hit1 = false;
				boolean hit2 = false;
				boolean hit3 = false;
				
				// An empty term is skipped entirely and leaves its hit flag false; the combination
				// step below then ignores it.
				if (!term1.equals(""))
				{
					boolean partialHit1 = false;
					if (searchType1.equals("Any Field"))
					{
						// Advanced search always uses substring matching, even for list fields
						// such as accessions and aliases.
						if (upperLine.contains(term1)) partialHit1 = true;
					}
					else if (searchType1.equals("LipidDB ID"))
					{
						if (lipiddb_ID.contains(term1)) partialHit1 = true;
					}
					else if (searchType1.equals("UniProt Accession"))
					{
						if (gene_accession.contains(term1)) partialHit1 = true;
					}
					else if (searchType1.equals("Protein Name"))
					{
						if (protein_name.contains(term1)) partialHit1 = true;
					}
					else if (searchType1.equals("Protein Alias"))
					{
						if (protein_alias.contains(term1)) partialHit1 = true;
					}
					else if (searchType1.equals("Gene Name"))
					{
						if (gene_name.contains(term1)) partialHit1 = true;
					}
					else if (searchType1.equals("Gene Alias"))
					{
						if (gene_alias.contains(term1)) partialHit1 = true;
					}
					else if (searchType1.equals("Function"))
					{
						if (function.contains(term1)) partialHit1 = true;
					}
					else if (searchType1.equals("Modification Type"))
					{
						if (modification_type.contains(term1)) partialHit1 = true;
					}
					// Exclude inverts the match: with exclude1 set, a row passes term 1 only if
					// term1 is absent from the chosen column.
					if (exclude1)
					{
						if (partialHit1)
						{
							hit1 = false;
						}
						else
						{
							hit1 = true;
						}
					}
					else
					{
						if (partialHit1)
						{
							hit1 = true;
						}
						else
						{
							hit1 = false;
						}
					}
				}
				
				if (!term2.equals(""))
				{
					boolean partialHit2 = false;
					if (searchType2.equals("Any Field"))
					{
						if (upperLine.contains(term2)) partialHit2 = true;
					}
					else if (searchType2.equals("LipidDB ID"))
					{
						if (lipiddb_ID.contains(term2)) partialHit2 = true;
					}
					else if (searchType2.equals("UniProt Accession"))
					{
						if (gene_accession.contains(term2)) partialHit2 = true;
					}
					else if (searchType2.equals("Protein Name"))
					{
						if (protein_name.contains(term2)) partialHit2 = true;
					}
					else if (searchType2.equals("Protein Alias"))
					{
						if (protein_alias.contains(term2)) partialHit2 = true;
					}
					else if (searchType2.equals("Gene Name"))
					{
						if (gene_name.contains(term2)) partialHit2 = true;
					}
					else if (searchType2.equals("Gene Alias"))
					{
						if (gene_alias.contains(term2)) partialHit2 = true;
					}
					else if (searchType2.equals("Function"))
					{
						if (function.contains(term2)) partialHit2 = true;
					}
					else if (searchType2.equals("Modification Type"))
					{
						if (modification_type.contains(term2)) partialHit2 = true;
					}
					if (exclude2)
					{
						if (partialHit2)
						{
							hit2 = false;
						}
						else
						{
							hit2 = true;
						}
					}
					else
					{
						if (partialHit2)
						{
							hit2 = true;
						}
						else
						{
							hit2 = false;
						}
					}
				}
				
				if (!term3.equals(""))
				{
					boolean partialHit3 = false;
					if (searchType3.equals("Any Field"))
					{
						if (upperLine.contains(term3)) partialHit3 = true;
					}
					else if (searchType3.equals("LipidDB ID"))
					{
						if (lipiddb_ID.contains(term3)) partialHit3 = true;
					}
					else if (searchType3.equals("UniProt Accession"))
					{
						if (gene_accession.contains(term3)) partialHit3 = true;
					}
					else if (searchType3.equals("Protein Name"))
					{
						if (protein_name.contains(term3)) partialHit3 = true;
					}
					else if (searchType3.equals("Protein Alias"))
					{
						if (protein_alias.contains(term3)) partialHit3 = true;
					}
					else if (searchType3.equals("Gene Name"))
					{
						if (gene_name.contains(term3)) partialHit3 = true;
					}
					else if (searchType3.equals("Gene Alias"))
					{
						if (gene_alias.contains(term3)) partialHit3 = true;
					}
					else if (searchType3.equals("Function"))
					{
						if (function.contains(term3)) partialHit3 = true;
					}
					else if (searchType3.equals("Modification Type"))
					{
						if (modification_type.contains(term3)) partialHit3 = true;
					}
					if (exclude3)
					{
						if (partialHit3)
						{
							hit3 = false;
						}
						else
						{
							hit3 = true;
						}
					}
					else
					{
						if (partialHit3)
						{
							hit3 = true;
						}
						else
						{
							hit3 = false;
						}
					}
				}
				
				// firstAnd joins terms 1 and 2, secondAnd joins term 3 (true = AND, false = OR)
				if (!term1.equals("") && !term2.equals("") && !term3.equals(""))
				{
					// Java evaluates && before ||, so the expression below reads (hit1 && hit2) ||
					// hit3, and term 3 alone can qualify a row.
					if (firstAnd)
					{
						if (secondAnd)
						{
							if (hit1 && hit2 && hit3)
							{
								hit = true;
							}
						}
						else
						{
							if (hit1 && hit2 || hit3)
							{
								hit = true;
							}
						}
					}
					else
					{
						if (secondAnd)
						{
							// With firstAnd false and secondAnd true, hit1 false, hit2 true and
							// hit3 true give (false || true) && true, so the row matches.
							if ((hit1 || hit2) && hit3)
							{
								hit = true;
							}
						}
						else
						{
							if (hit1 || hit2 || hit3)
							{
								hit = true;
							}
						}
					}
				}
				else if (!term1.equals("") && !term2.equals(""))
				{
					if (firstAnd)
					{
						if (hit1 && hit2)
						{
							hit = true;
						}
					}
					else
					{
						if (hit1 || hit2)
						{
							hit = true;
						}
					}
				}
				else if (!term2.equals("") && !term3.equals(""))
				{
					if (secondAnd)
					{
						if (hit2 && hit3)
						{
							hit = true;
						}
					}
					else
					{
						if (hit2 || hit3)
						{
							hit = true;
						}
					}
				}
				else if (!term1.equals("") && !term3.equals(""))
				{
					// When term 2 is empty, terms 1 and 3 are joined by secondAnd, not firstAnd.
					if (secondAnd)
					{
						if (hit1 && hit3)
						{
							hit = true;
						}
					}
					else
					{
						if (hit1 || hit3)
						{
							hit = true;
						}
					}
				}
				else if (!term1.equals(""))
				{
					// A single non-empty term decides the match on its own, and both operators are
					// ignored. If all three terms are empty, no branch runs and nothing matches.
					hit = hit1;
				}
				else if (!term2.equals(""))
				{
					hit = hit2;
				}
				else if (!term3.equals(""))
				{
					hit = hit3;
				}
				
				// Same summary format as search, built from the original-case columns.
				if (hit)
				{
					// Summary line in original case: ID, then the non-empty descriptive fields
					String[] originalValues = line.split("\t");
					line = originalValues[0] + "  ";
					if (!modification_type.equals("")) line += originalValues[11] + "; ";
					if (!protein_name.equals("")) line += originalValues[6] + "; ";
					if (!protein_alias.equals("")) line += originalValues[7] + "; ";
					if (!gene_name.equals("")) line += originalValues[8] + "; ";
					if (!gene_alias.equals("")) line += originalValues[9];
					resultHits.add(line);
				}
			}
			readIndexFile.close();
		}
		catch (FileNotFoundException e) { }
		catch (IOException e) { }
		return resultHits;
	}
	
	/**
	 * Returns a summary for every index row, unfiltered and in file order, with no case
	 * conversion.
	 */
	final LinkedList listAll()
	{
		LinkedList resultHits = new LinkedList();
		try
		{
			BufferedReader readIndexFile = new BufferedReader(new InputStreamReader(LipidDbIndex.class.getResourceAsStream(indexPath)));
			String line;
			while ((line = readIndexFile.readLine()) != null)
			{
				// Columns are read straight from the original line, since no matching needs
				// uppercase.
				String[] fieldValues = line.split("\t");
				String lipiddb_ID = fieldValues[0];
				String protein_name = fieldValues[6];
				String protein_alias = fieldValues[7];
				String gene_name = fieldValues[8];
				String gene_alias = fieldValues[9];
				String modification_type = fieldValues[11];
				
				// The summary layout matches the other two methods, so their results display
				// alike.
				line = lipiddb_ID + "  ";
				if (!modification_type.equals("")) line += modification_type + "; ";
				if (!protein_name.equals("")) line += protein_name + "; ";
				if (!protein_alias.equals("")) line += protein_alias + "; ";
				if (!gene_name.equals("")) line += gene_name + "; ";
				if (!gene_alias.equals("")) line += gene_alias;
				resultHits.add(line);
			}
			readIndexFile.close();
		}
		catch (IOException e) { e.printStackTrace(); }
		// On failure the list holds the rows read before the error, or is empty.
		return resultHits;
	}
}
