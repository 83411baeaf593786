/*
 * An empty class with no members or behaviour.
 */
package com.velrotor.reader.base.model

class AdSource
