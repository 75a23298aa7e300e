/*
 * Turns one parsed catalog XmlDocument into a co.v_2 that runs IssueReader over it, with u applied
 * on yo.a_2.b. The seven collections come from updateCatalog; as Java passes references, each
 * IssueReader gets the very objects updateCatalog created.
 */
package app.reader.newspaper;

import java.util.HashMap;
import java.util.List;

import app.xml.XmlDocument;

public final class IssueMapper implements fo.i_2 {
    public final IssueSource catalog;
    public final HashMap latestDates;
    public final HashMap activatedDates;
    public final List issues;
    public final HashMap versions;
    public final HashMap previews;
    public final List services;

    public IssueMapper(IssueSource catalog, HashMap latestDates, HashMap activatedDates, List issues, HashMap versions, HashMap previews, List services) {
        this.catalog = catalog;
        this.latestDates = latestDates;
        this.activatedDates = activatedDates;
        this.issues = issues;
        this.versions = versions;
        this.previews = previews;
        this.services = services;
    }

    @Override
    public final Object apply(Object o) {
        IssueSource catalog = this.catalog;
        HashMap latestDates = this.latestDates;
        HashMap activatedDates = this.activatedDates;
        List issues = this.issues;
        HashMap versions = this.versions;
        HashMap previews = this.previews;
        List services = this.services;
        // Any value other than an XmlDocument fails here with ClassCastException.
        XmlDocument document = (XmlDocument) o;
        return co.v_2.r(new IssueReader(catalog, document, latestDates, activatedDates, issues, versions, previews, services))
                .u(yo.a_2.b);
    }
}
