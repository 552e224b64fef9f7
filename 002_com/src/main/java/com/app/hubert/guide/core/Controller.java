package com.app.hubert.guide.core;

/**
 * The guide controller handed to a tip layout when its view is bound.
 */
public class Controller {
}
