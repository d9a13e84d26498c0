/*
 * Declares an empty public class with no fields or methods.
 */
package de.obtalor.mammamia.folioview.controller;

public class ArticleContentViewController {
}
