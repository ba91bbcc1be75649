/*
 * Hooks the start of class_1007 rendering to draw the typing indicator over players whose UUID is
 * marked true in VotiveChatClient's map. A static map keeps one PlayerRenderData per UUID, so each
 * player's dot animation persists across frames. A player's entry is dropped when that player is
 * rendered beyond 64 blocks. Setting dev forces drawing for every player in range.
 */
package com.velradex.votivechat.mixin.client;

import com.google.common.collect.Maps;
import com.velradex.votivechat.client.VotiveChatClient;
import com.velradex.votivechat.client.data.PlayerRenderData;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings({"unchecked"})
@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerRendererMixin extends class_922<class_742, class_591<class_742>> {
    @Unique
    private boolean dev = false;

    // Static, so it is shared by all renderer instances. Entries are removed only by the distance
    // check below.
    @Unique
    private static final Map<String, PlayerRenderData> playersRenderData = Maps.newHashMap();

    public PlayerRendererMixin(class_5617.class_5618 ctx, class_591<class_742> model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }

    @Inject(method = "render(Lnet/minecraft/client/network/AbstractClientPlayerEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
            at = @At("HEAD"))
    public void render(class_742 player, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, CallbackInfo ci) {
        double squaredDistance = this.field_4676.method_23168(player);
        String uuid = player.method_5667().toString();

        // Compares squared values, so a player at 70 blocks gives 4900, which is above 4096, and
        // loses the entry.
        if (squaredDistance > 64.0D * 64.0D) {
            playersRenderData.remove(uuid);
            return;
        }

        // Needs field_1842 false, a true map entry, method_5767 false, and method_6057 true for
        // the local player. The dev flag bypasses all four.
        if ((
                !class_310.method_1551().field_1690.field_1842 && VotiveChatClient.getChatsOpened().getOrDefault(uuid, false) && !player.method_5767() && class_310.method_1551().field_1724.method_6057(player)
        ) || this.dev) {
            if (!playersRenderData.containsKey(uuid)) {
                playersRenderData.put(uuid, new PlayerRenderData(player));
            }

            // The entry was just put, so getOrDefault always finds it. hasLabel is always true,
            // which makes the base offset at least 0.5.
            playersRenderData.getOrDefault(uuid, new PlayerRenderData(player)).render(squaredDistance, matrixStack, true, vertexConsumerProvider, light, this.field_4676, this.method_3932());
        }
    }
}
