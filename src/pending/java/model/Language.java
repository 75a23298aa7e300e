package model;

public class Language {
}
