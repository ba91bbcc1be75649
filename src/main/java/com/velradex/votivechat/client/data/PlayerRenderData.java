/*
 * Holds per-player animation state and draws a dotted indicator above a player on a translucent
 * box. A counter cycles the text through one, two and three dots. The height is raised when a
 * label is shown and when a scoreboard objective is present nearby. PlayerRendererMixin keeps one
 * instance per UUID, so the counter advances once for each render call made for that player.
 */
package com.velradex.votivechat.client.data;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import lombok.RequiredArgsConstructor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_898;

import org.jetbrains.annotations.NotNull;

@Environment(EnvType.CLIENT)
@RequiredArgsConstructor
public final class PlayerRenderData {
    @NotNull
    private final class_1657 player;

    private int ticks = 0;
    private String message = "";

    public void render(double squaredDistance, class_4587 matrices, boolean hasLabel, class_4597 vertexConsumers, int light, class_898 dispatcher, class_327 textRenderer) {
        // Offset above 1.8: 0.2 with no label, 0.5 with a label, and 0.8 when method_1189(2) also
        // returns an objective and the player is within 10 blocks (100 squared).
        double yOffset = 0.2;

        if (hasLabel) {
            yOffset += 0.3;

            class_269 scoreboard = this.player.method_7327();
            class_266 scoreboardObjective = scoreboard.method_1189(2);
            if (scoreboardObjective != null && squaredDistance < 100.0D) {
                yOffset += 0.3;
            }
        }

        // The counter counts calls to render, not game ticks.
        this.ticks++;

        // Dots animation: one more dot every 90 ticks, then the cycle restarts
        int defaultTick = 90;
        // Calls 1 to 90 show one dot, 91 to 180 two, and 181 to 270 three. Call 271 resets the
        // counter and returns before anything is drawn, so each cycle has one blank frame.
        if (this.ticks <= defaultTick * 1) this.message = "\u00a77.";
        else if (this.ticks <= defaultTick * 2) this.message = "\u00a77. .";
        else if (this.ticks <= defaultTick * 3) this.message = "\u00a77. . .";
        else {
            this.ticks = 0;
            return;
        }

        // Pushed only after the early return, so the pop at the end always has a matching push.
        matrices.method_22903();
        // With no label the text sits 2.0 units up.
        matrices.method_22904(0.0D, 1.8D + yOffset, 0.0D);
        matrices.method_22907(dispatcher.method_24197());
        // The negative X and Y factors mirror those axes, and 0.025 shrinks text units to world
        // size.
        matrices.method_22905(-0.025F, -0.025F, 0.025F);
        int textWidth = textRenderer.method_1727(this.message);
        int textHeight = 8;
        // ARGB value with alpha 0x55 (85 of 255), which is black at about one third opacity.
        int backgroundColor = 0x55000000;

        final int paddingLeft = 4;
        final int paddingRight = 4;
        final int paddingTop = 1;
        final int paddingBottom = 2;

        // With depth testing off, the box and dots draw over intervening geometry. It must be
        // turned back on after drawing, or later rendering would ignore depth.
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // For a text width of 10 the box spans x from -9 to 9 and y from -1 to 10.
        drawBackground(
                matrices,
                -textWidth / 2 - paddingLeft,
                -paddingTop,
                textWidth / 2 + paddingRight,
                textHeight + paddingBottom,
                backgroundColor
        );

        // The division is integer division done before widening, so a width of 11 gives x = -5.0.
        float x = -textWidth / 2;

        textRenderer.method_30882(class_2561.method_43470(this.message).method_10862(class_2583.field_24360.method_36139(Color.WHITE.getRGB())), x, 0, Color.WHITE.getRGB(), false, matrices.method_23760().method_23761(), vertexConsumers, false, 0, light);

        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();

        matrices.method_22909();
    }

    private void drawBackground(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
        class_332.method_25294(matrices, x1, y1, x2, y2, color);
    }
}
