/*
 * Declares ModelObjectCache as a public class with no members.
 */
package de.obtalor.mammamia.persistence;

public class ModelObjectCache {
}
