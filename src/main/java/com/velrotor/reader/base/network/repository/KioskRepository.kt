/*
 * An empty class; CoreComponent makes one shared instance and hands it out.
 */
package com.velrotor.reader.base.network.repository

class KioskRepository
