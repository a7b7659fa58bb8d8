/*
 * Empty final class with no fields or methods, only the default constructor.
 */
package model;

public final class EmptyMarkerTwo {
}
