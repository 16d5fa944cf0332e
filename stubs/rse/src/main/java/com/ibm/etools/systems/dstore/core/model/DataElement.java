// Stand-in for the host IDE's remote-systems framework: an element of the data model its server
// shares with the client.
package com.ibm.etools.systems.dstore.core.model;

public class DataElement {
}
