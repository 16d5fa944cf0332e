/*
 * Checks how ISFNodeRunner picks the fixed field of each NO row: with the shipped data each row
 * carries a node number, which becomes the fixed field, and once the panel file lacks a number
 * column the node name takes its place.
 */
package com.ibm.zos.sdsf.host;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.ibm.zos.sdsf.core.ISFException;
import com.ibm.zos.sdsf.core.ISFNode;
import com.ibm.zos.sdsf.core.ISFNodeRunner;

/** NO panel rows are keyed by node number when the host sends one (JES2), else by node name (JES3). */
public class NodePanelTest extends HostData {

    @Test
    public void rowsWithNumbersAreKeyedByNumber() throws ISFException {
        List<ISFNode> nodes = new ISFNodeRunner().exec();
        assertEquals(2, nodes.size());
        assertEquals("1", nodes.get(0).getNodeNumber());
        assertEquals("1", nodes.get(0).getFixedField());
        assertEquals("2", nodes.get(1).getFixedField());
    }

    @Test
    public void rowsWithoutNumbersAreKeyedByName() throws Exception {
        // Rewrites only this test's copy of NO.txt as a header and one row, with no number column.
        Files.write(data.resolve("panels/NO.txt"), Arrays.asList("NODENAME | STATUS", "NODE7 | ACTIVE"));
        assertEquals("NODE7", new ISFNodeRunner().exec().get(0).getFixedField());
    }
}
