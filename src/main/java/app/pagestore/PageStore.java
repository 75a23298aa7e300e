package app.pagestore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import app.download.Edition;
import app.layout.PagesParser;
import je.PageSize;

/**
 * The page list of one issue (number and size of each page), kept in the file "pages" of the
 * issue's directory: one line "number width height" per page.
 */
public final class PageStore {
    public final Edition issue;

    public PageStore(Edition issue) {
        this.issue = issue;
    }

    private File file() {
        return new File(issue.getDirectory(true), "pages");
    }

    /** Replaces the stored pages with these. */
    public synchronized void save(List<PagesParser.Page> pages) throws IOException {
        File file = file();
        File temp = new File(file.getPath() + ".tmp");
        try (Writer out = new FileWriter(temp)) {
            for (PagesParser.Page page : pages) {
                out.write(page.number + " " + page.size.width + " " + page.size.height + "\n");
            }
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Cannot write " + file);
        }
    }

    /** The stored pages in order; empty while the issue's page list hasn't been received. */
    public synchronized List<PagesParser.Page> loadPages() throws IOException {
        List<PagesParser.Page> pages = new ArrayList<>();
        File file = file();
        if (!file.exists()) {
            return pages;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.trim().split(" ");
                if (parts.length == 3) {
                    pages.add(new PagesParser.Page(Integer.parseInt(parts[0]),
                            new PageSize(Float.parseFloat(parts[1]), Float.parseFloat(parts[2]))));
                }
            }
        }
        return pages;
    }
}
