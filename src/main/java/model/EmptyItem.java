package model;

/** A list row saying there is nothing to show. */
public class EmptyItem {
}
