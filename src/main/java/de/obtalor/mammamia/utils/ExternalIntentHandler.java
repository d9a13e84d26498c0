/*
 * Declares an injectable class whose only member is an empty constructor.
 */
package de.obtalor.mammamia.utils;

import javax.inject.Inject;

public class ExternalIntentHandler {

  @Inject
  public ExternalIntentHandler() { }
}
