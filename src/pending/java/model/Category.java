package model;

public class Category {
}
