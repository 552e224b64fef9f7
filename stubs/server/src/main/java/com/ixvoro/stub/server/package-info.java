/** Stand-in for the app's backend servers (not the real service): answers on loopback from the state it keeps. */
package com.ixvoro.stub.server;
