package com.evsanor.pressreader.android.core.catalog.books.model;

public class BookCategory {
}
