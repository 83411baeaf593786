/*
 * Declares a class with no members, state or behaviour.
 */
package com.velrotor.reader

class ForegroundBackgroundListener
