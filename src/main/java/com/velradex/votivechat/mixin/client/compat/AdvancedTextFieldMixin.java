/*
 * Applies the same typing-state logic as ChatScreenMixin to AdvancedTextField, taking the compared
 * text from its lastSaved field instead.
 */
package com.velradex.votivechat.mixin.client.compat;

import com.velradex.votivechat.client.VotiveChatClient;

import io.github.darkkronicle.advancedchatcore.chat.AdvancedTextField;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(AdvancedTextField.class)
public class AdvancedTextFieldMixin {
    @Shadow private String lastSaved;

    /**
     * This deadline state is per instance and separate from ChatScreenMixin's, though both update
     * the one static chatOpened flag.
     */
    private String previousMessage = "";
    private long lastTime = 0;
    private int delay = 1500;

    @Unique
    private boolean isValid() {
        return this.lastTime > System.currentTimeMillis();
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void tick(CallbackInfo callbackInfo) {
        // Clears the flag once 1500 ms pass without a text change seen by this instance's key
        // hook.
        if (!this.isValid() && VotiveChatClient.chatOpened) VotiveChatClient.chatOpened = false;
    }

    @Inject(method = "keyPressed", at = @At("HEAD"))
    private void keyPressed(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> callbackInfo) {
        // Read at HEAD, before this key press is handled by the field.
        String text = this.lastSaved;
        long nextLastTime = System.currentTimeMillis() + this.delay;

        if (this.previousMessage.isEmpty()) {
            this.previousMessage = text;
            this.lastTime = nextLastTime;
        } else {
            if (!this.previousMessage.equalsIgnoreCase(text)) {
                this.previousMessage = text;
                this.lastTime = nextLastTime;
            }
        }

        VotiveChatClient.chatOpened = true;
    }
}
