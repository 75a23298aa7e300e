package model;

public class Country {
}
