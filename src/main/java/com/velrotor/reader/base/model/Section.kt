/*
 * An empty class; AbstractTracker takes it as a page's section.
 */
package com.velrotor.reader.base.model

class Section
