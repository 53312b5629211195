// Stand-in for NMS v1_8_R1: only so that the plug-in's TabList_1_8 compiles; the stand-in server is 1.8.8 (v1_8_R3) and never makes these.
package net.minecraft.server.v1_8_R1;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) { this.text = text; }

    @Override public String getText() { return text; }
    @Override public String toString() { return "TextComponent{text='" + text + "'}"; }
}
