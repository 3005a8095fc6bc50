// Stand-in for the bus client's raw serializer, which no registry serves: it writes and reads as SerializeTool does.
package com.welmerex.busclient;

public class RawSerializeTool extends SerializeTool {
}
