package gui.dog2;

/** Types of DOG diagram components. */
enum ComponentType { Protein, Domain, Site, Note, Line }
