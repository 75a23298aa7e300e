package bookmodule;

import java.util.Objects;

import javax.inject.Provider;

import core.BooksDatabase;
import database.BooksDbHelper;

/** Builds a new BooksDbHelper over the books database on every get() (the local book source's adapter). */
public final class DbAdapterFactory implements Provider {
    public final Object module;
    public final Provider database;
    public final int kind;

    public DbAdapterFactory(Object module, Provider database, int kind) {
        this.module = module;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        BooksDatabase booksDatabase = (BooksDatabase) database.get();
        Objects.requireNonNull(booksDatabase, "booksDatabase");
        return new BooksDbHelper(booksDatabase);
    }
}
