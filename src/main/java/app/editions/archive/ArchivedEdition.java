package app.editions.archive;

import app.download.Edition;

/** An archived issue; like local ones it is known by its cid alone. */
public class ArchivedEdition extends Edition {
}
