// Stand-in for NMS v1_8_R1: only so that the plug-in's TabList_1_8 compiles; the stand-in server is 1.8.8 (v1_8_R3) and never makes these.
package net.minecraft.server.v1_8_R1;

public interface Packet {
}
