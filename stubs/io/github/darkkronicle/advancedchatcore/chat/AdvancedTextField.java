// Stand-in for AdvancedChatCore's chat text field.
package io.github.darkkronicle.advancedchatcore.chat;

public class AdvancedTextField {
    private String lastSaved = "";

    public void tick() {}

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        this.lastSaved += (char) keyCode;
        return true;
    }
}
