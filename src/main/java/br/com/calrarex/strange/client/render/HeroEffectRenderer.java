/*
 * Draws the visual for each hero effect entity, choosing the drawing path from the entity's
 * integer kind. Kinds 74 and 75 throw a single block along the effect path, and kinds 60 to 73 are
 * handed to PackCombatVfx. Every other kind either draws energy beams and ribbons straight into a
 * translucent buffer, or queues voxel models in the shared parts list and draws them together
 * afterwards. Motion follows the effect's age in ticks plus the partial tick, usually eased by
 * smooth, and every colour is scaled by the entity's visual fade.
 */
package br.com.calrarex.strange.client.render;

import br.com.calrarex.strange.entity.HeroEffectEntity;
import br.com.calrarex.strange.service.HeroHandPosition;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

import qouteall.imm_ptl.core.render.context_management.PortalRendering;

/** Renders hero ability effects as voxel models, energy beams and moving block visuals. */
public final class HeroEffectRenderer extends EntityRenderer<HeroEffectEntity> {
    /**
     * Texture returned by m_5478_; the beams and voxel models here get their buffers from their
     * own render types.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/block/white_stained_glass.png");
    /**
     * RGB triples in the 0 to 1 range, passed to the beam, ribbon and vertex helpers; index 0 is
     * red, 1 green, 2 blue.
     */
    private static final float[] SOLAR = {1.0F, 0.68F, 0.27F};
    private static final float[] GOLD = {0.96F, 0.75F, 0.35F};
    private static final float[] CORE = {1.0F, 0.95F, 0.74F};
    private static final float[] CHI = {0.95F, 0.65F, 0.23F};
    private static final float[] CHI_CORE = {1.0F, 0.9F, 0.6F};
    private static final float[] MIND = {0.79F, 0.38F, 0.64F};
    private static final float[] MIND_CORE = {1.0F, 0.78F, 0.88F};
    /**
     * Unit axes; safeRight crosses a direction with Y and falls back to X.
     */
    private static final Vec3 X = new Vec3(1.0, 0.0, 0.0);
    private static final Vec3 Y = new Vec3(0.0, 1.0, 0.0);

    /**
     * A queued voxel model with its full model matrix and its own opacity, drawn later by
     * drawParts.
     */
    private record Part(HeroVoxelModels.Model model, Matrix4f transform, float fade) {}
    /**
     * Reused by every render call, which clears it first, so parts never carry over between frames
     * or entities.
     */
    private final ArrayList<Part> parts = new ArrayList<>(12);

    /**
     * Zeroes the inherited f_114477_ field.
     */
    public HeroEffectRenderer(EntityRendererProvider.Context context) { super(context); f_114477_ = 0.0F; }

    @Override
    public void m_7392_(HeroEffectEntity effect, float yaw, float partial, PoseStack stack, MultiBufferSource buffers, int light) {
        float fade = effect.visualFade(partial);
        // Effects that have almost fully faded are skipped before any work is done.
        if (fade <= 0.002F) return;
        if (effect.getKind() == 74 || effect.getKind() == 75) {
            // Block thrown along the effect path, hidden once it arrives
            float progress = Mth.m_14036_((effect.f_19797_ + partial) / 20.0F, 0.0F, 1.0F);
            // Squaring progress makes the throw speed up; at 10 ticks progress is 0.5 and the
            // block has covered 0.25 of the distance.
            Vec3 travel = effect.getEnd().m_82546_(effect.m_20182_()).m_82490_(progress * progress);
            // The extra -0.5 on each axis centres the unit block model on the travel point.
            stack.m_85836_(); stack.m_85837_(travel.f_82479_ - 0.5, travel.f_82480_ - 0.5, travel.f_82481_ - 0.5);
            // Once progress reaches 1 the pose is still pushed and popped, but no block is drawn.
            if (progress < 1.0F) Minecraft.m_91087_().m_91289_().m_110912_((effect.getKind() == 74 ? Blocks.f_50322_ : Blocks.f_50618_).m_49966_(), stack, buffers, light, OverlayTexture.f_118083_);
            stack.m_85849_(); return;
        }
        if (effect.getKind() >= 60 && effect.getKind() <= 73) {
            PackCombatVfx.render(effect, partial, stack, buffers, fade);
            return;
        }
        // The list is cleared here, and drawParts runs after the switch, so parts queued by one
        // kind are drawn only in this frame.
        parts.clear();
        Matrix4f matrix = stack.m_85850_().m_252922_();
        float age = effect.f_19797_ + partial;
        // Default growth eases over 9 ticks; some cases recompute progress with their own
        // duration.
        float progress = smooth(age / 9.0F);
        Entity user = effect.getOwnerEntity(), victim = effect.getTargetEntity();
        Vec3 origin = effect.m_20318_(partial); Vec3 local = effect.getEnd().m_82546_(origin);
        // Without a victim, the centre falls back to the end point; otherwise it is the victim's
        // position raised by half its height, relative to the origin.
        Vec3 victimCenter = victim == null ? local : victim.m_20318_(partial).m_82546_(origin).m_82520_(0.0, victim.m_20206_() * 0.5, 0.0);
        float userYaw = bodyAngle(user, partial), victimYaw = bodyAngle(victim, partial);
        // Beams and ribbons go through SpellFade so the fade value reaches them as well.
        VertexConsumer vanilla = new SpellFade(buffers.m_6299_(RenderType.m_110502_()), fade);
        switch (effect.getKind()) {
            case 0, 10, 15, 40 -> {
                // This return also skips drawParts and super, unlike the break used by other
                // cases.
                if (user == null) return;
                renderBeam(effect, user, origin, vanilla, matrix, partial);
            }
            case 1 -> {
                // The ring spreads over 18 ticks; shard i sits at angle i*30 degrees, and i % 3 -
                // 1 puts the shards on three tiers, -1, 0 and +1 times 0.8*progress.
                progress = smooth(age / 18.0F);
                for (int i=0; i<12; i++) {
                    double ang = i * Math.PI * 2.0 / 12.0;
                    Vec3 p = new Vec3(Math.cos(ang) * progress * 6.0, 1.0 + (i % 3 - 1) * progress * 0.8, Math.sin(ang) * progress * 6.0);
                    add(HeroVoxelModels.SOLAR_SHARD, at(matrix, p).rotateY((float)(Math.PI/2.0-ang)).scale(1.0F,1.0F,1.1F+progress), fade);
                }
            }
            case 2 -> {
                if (victim == null) break;
                // Half the victim's width and height plus a 0.13 margin; the width is used for
                // both x and z.
                float sx = victim.m_20205_() * 0.5F + 0.13F, sy = victim.m_20206_() * 0.5F + 0.13F;
                // Eight corners, one per sign combination, each mirrored by its own signs so the
                // corners face the victim's centre.
                for (int x : new int[]{-1, 1}) for (int y : new int[]{-1, 1}) for (int z : new int[]{-1, 1})
                    add(HeroVoxelModels.STASIS_CORNER, at(matrix, victimCenter.m_82520_(x*sx, y*sy, z*sx)).scale(-x, -y, -z), fade);
            }
            case 3 -> {
                if (victim != null) add(HeroVoxelModels.SOLAR_CREST, at(matrix, victimCenter.m_82520_(0.0, victim.m_20206_()*0.6, 0.0)).rotateY(userYaw).scale(0.65F), fade);
            }
            case 4, 5, 6 -> {
                // All three kinds share the crest behind the user; the floor of 0.01 keeps the
                // scale from reaching zero, which would make the normal matrix in drawParts
                // non-invertible.
                Matrix4f body = new Matrix4f(matrix).rotateY(userYaw);
                add(HeroVoxelModels.SOLAR_CREST, new Matrix4f(body).translate(0.0F, 1.27F, 0.24F).rotateY((float)Math.PI).scale(Math.max(0.01F, progress)), fade);
                // Kind 6 adds two small crests that climb 1.4 blocks every 24 ticks and then
                // restart.
                if (effect.getKind() == 6) for (int side : new int[]{-1, 1})
                    add(HeroVoxelModels.SOLAR_CREST, new Matrix4f(body).translate(side * 0.25F, ((age % 24.0F)/24.0F)*1.4F, 0.05F).scale(0.4F), fade * 0.7F);
                else if (effect.getKind() == 5) for (int i=0;i<6;i++) {
                    // Six shards spread to radius 2 over 16 ticks, lifted by sin(r*pi)*0.5, which
                    // peaks at r = 0.5 and falls back to 0.1 at full spread.
                    float a=i * 6.2831855F/6.0F, r=smooth(age/16.0F);
                    add(HeroVoxelModels.SOLAR_SHARD, at(matrix, new Vec3(Mth.m_14089_(a)*r*2.0F, 0.1+Mth.m_14031_(r*3.1415927F)*0.5, Mth.m_14031_(a)*r*2.0F)).rotateY(-a+1.5707964F), fade);
                } else for (int side : new int[]{-1, 1}) add(HeroVoxelModels.SOLAR_SHARD, new Matrix4f(body).translate(side*0.39F, 1.12F, 0.2F).rotateX(1.5707964F).scale(0.5F,0.5F,0.6F), fade*0.8F);
            }
            case 11 -> {
                // Four shields a quarter turn apart, 1.18 out from the user, turning 0.009 radians
                // per tick.
                for (int i=0;i<4;i++) add(HeroVoxelModels.KARMIC_SHIELD, new Matrix4f(matrix).rotateY(userYaw+i*1.5707964F+age*0.009F).translate(0.0F,1.15F,-1.18F).scale(Math.max(0.01F,progress)), fade);
            }
            // The negative y and z scales mirror the cocoon model on those axes.
            case 12 -> add(HeroVoxelModels.GOLDEN_COCOON, at(matrix, new Vec3(0.0,1.1,0.0)).rotateY(userYaw).scale(1.15F+0.1F*progress,-1.02F,-1.3F), fade*0.85F);
            case 13 -> {
                // collapse goes from 1 to 0 over 24 ticks, pulling the fragments in from radius 4
                // while the central charge grows from 0.4 to 0.7 in scale.
                float collapse=1.0F-smooth(age/24.0F);
                for (int i=0;i<8;i++) {
                    // Steps of 2.399963 radians spread the eight fragments around the circle
                    // without lining them up.
                    double a=i*2.399963; add(HeroVoxelModels.GRAVITY_FRAGMENT, at(matrix,new Vec3(Math.cos(a)*4.0*collapse,0.6+i%3*0.24,Math.sin(a)*4.0*collapse)).rotateY(age*0.02F+i).scale(0.4F+i%3*0.1F), fade);
                }
                add(HeroVoxelModels.SOUL_CHARGE, at(matrix,new Vec3(0.0,0.9,0.0)).scale(0.4F+0.3F*(1.0F-collapse)), fade);
            }
            // One gate at the origin and one at the end point, both growing vertically with
            // progress.
            case 14 -> {for (Vec3 point : new Vec3[]{Vec3.f_82478_, local}) add(HeroVoxelModels.SOUL_GATE, at(matrix,point.m_82520_(0.0,1.0,0.0)).rotateY(userYaw).scale(0.8F,Math.max(0.01F,progress),0.8F), fade);}
            case 20 -> { if (victim==null) break; for(int side:new int[]{-1,1}) add(HeroVoxelModels.JADE_CUFF, at(matrix,victimCenter).rotateY(victimYaw).translate(side*(victim.m_20205_()*0.55F+0.08F),0.0F,0.0F), fade); }
            // Seven ice spikes fan across about 1.6 radians centred on the direction to the end;
            // spike i grows 0.6 ticks after the one before, and i % 3 gives the radii 2.1, 3.7 and
            // 5.3.
            case 21 -> { Vec3 dir=local.m_82541_(); double base=Math.atan2(dir.f_82481_,dir.f_82479_);
                for(int i=0;i<7;i++){double a=base-0.8+i*0.267; float grow=smooth((age-i*0.6F)/8.0F), r=2.1F+i%3*1.6F; add(HeroVoxelModels.JOTUN_ICE, at(matrix,new Vec3(Math.cos(a)*r,-0.08,Math.sin(a)*r)).rotateY((float)-a).scale(0.9F,Math.max(0.01F,grow)*(0.9F+i%3*0.2F),0.9F), fade);}}
            // Three daggers over each of the two points rise 1.1 blocks over 16 ticks while their
            // opacity falls to half.
            case 22, 23 -> { progress=smooth(age/16.0F); for(Vec3 point:new Vec3[]{Vec3.f_82478_,local}) for(int i=0;i<3;i++) add(HeroVoxelModels.JADE_DAGGER, at(matrix,point.m_82520_((i-1)*0.22,0.3+progress*1.1,-0.1)).rotateX(-1.5707964F).scale(0.4F), fade*(1.0F-progress*0.5F)); }
            // A bar about one block wide across the victim; its half-length swings by 0.12 as the
            // age advances.
            case 41 -> { if (victim != null) EnergyVfx.ribbon(vanilla, matrix, victimCenter.m_82520_(-(0.5F+0.12F*Mth.m_14031_(age*0.4F)),0.4,0.0), victimCenter.m_82520_(0.5F+0.12F*Mth.m_14031_(age*0.4F),0.4,0.0), new Vec3(0.0,0.025,0.0), MIND, fade*0.7F); }
            // A player user is drawn only in first person; other entities are always drawn.
            case 30 -> { if(user==null || user instanceof AbstractClientPlayer && !firstPerson(user)) break;
                Vec3 forward=user.m_20252_(partial).m_82541_(), right=safeRight(forward); boolean first=firstPerson(user);
                Vec3 palm=HeroHandPosition.palm(user,partial,first,false).m_82546_(origin);
                // Four streaks 0.065 apart, centred on the palm by the -1.5 offset, each trailing
                // 0.17 behind it.
                for(int i=0;i<4;i++){Vec3 offset=right.m_82490_((i-1.5)*0.065), begin=palm.m_82549_(offset); ribbon(vanilla,matrix,begin,begin.m_82546_(forward.m_82490_(0.17)),right.m_82490_(0.027),CHI_CORE,0.8F);}
                add(HeroVoxelModels.CHI_FIST, along(matrix,palm,forward).scale(0.72F), fade); }
            // The boot is placed 0.8 ahead of the user's feet and 0.55 up.
            case 31 -> { if(user==null || user instanceof AbstractClientPlayer && !firstPerson(user)) break; Vec3 forward=user.m_20252_(partial).m_82541_(); Vec3 foot=user.m_20318_(partial).m_82546_(origin).m_82520_(0.0,0.55,0.0).m_82549_(forward.m_82490_(0.8)); add(HeroVoxelModels.CHI_BOOT, along(matrix,foot,forward).scale(0.8F), fade); }
            // Kind 32 loops three marks up the body every 32 ticks, offset 7 ticks each; kind 34
            // puts a fist on each palm, and i == 1 selects the second hand.
            case 32, 34 -> { if(user==null) break; Matrix4f body=at(matrix,user.m_20318_(partial).m_82546_(origin)).rotateY(userYaw); if(effect.getKind()==32) for(int i=0;i<3;i++) add(HeroVoxelModels.CHI_MEND, new Matrix4f(body).translate((i-1)*0.24F,0.55F+((age+i*7)%32.0F)/32.0F,-0.26F).scale(0.5F), fade*0.8F);
                else { if(user instanceof AbstractClientPlayer&&!firstPerson(user)) break; for(int i=0;i<2;i++){Vec3 palm=HeroHandPosition.palm(user,partial,firstPerson(user),i==1).m_82546_(origin); add(HeroVoxelModels.CHI_FIST, along(matrix,palm,user.m_20252_(partial)).scale(0.49F), fade);} } }
            case 33 -> { if(user==null || user instanceof AbstractClientPlayer && !firstPerson(user)) break; Vec3 forward=user.m_20252_(partial).m_82541_(); add(HeroVoxelModels.CHI_PALM, along(matrix,HeroHandPosition.palm(user,partial,firstPerson(user),false).m_82546_(origin),forward).scale(0.64F), fade); }
            default -> {}
        }
        // Runs after the cases that end with break, so parts queued before the break are still
        // drawn.
        drawParts(buffers);
        // Drawn after the palm model, directly through the pose stack.
        if (effect.getKind() == 33) drawGroundWave(effect, stack, buffers, partial, fade);
        super.m_7392_(effect, yaw, partial, stack, buffers, light);
    }

    private void add(HeroVoxelModels.Model model, Matrix4f transform, float fade) { parts.add(new Part(model, transform, fade)); }

    private static void drawGroundWave(HeroEffectEntity effect, PoseStack stack, MultiBufferSource buffers, float partial, float fade) {
        Vec3 forward = effect.getEnd().m_82546_(effect.m_20182_()); forward = new Vec3(forward.f_82479_,0.0,forward.f_82481_).m_82541_();
        // right is forward turned a quarter turn on the flat plane; nothing is drawn when the
        // ground state fails the m_60795_ check.
        Vec3 right = new Vec3(-forward.f_82481_,0.0,forward.f_82479_); float age = effect.f_19797_+partial; BlockState block=effect.groundVisual(); if(block.m_60795_()) return;
        // Twelve blocks in four rows of three; each row starts 2 ticks after the one before and
        // lives 10 ticks, so row 3 runs from age 6 to 16.
        for(int row=0;row<4;row++) for(int side=-1;side<=1;side++) {
            // Rows that have not started or have finished skip their blocks.
            float progress=Mth.m_14036_((age-row*2)/10.0F,0,1); if(progress<=0||progress>=1) continue;
            // Rows move 1.25 further out and widen by 0.19 per row; block size alternates between
            // 0.28 and 0.40 and shrinks with fade.
            Vec3 local=forward.m_82490_(0.9+row*1.25).m_82549_(right.m_82490_(side*(0.45+row*0.19))); float size=(0.28F+row%2*0.12F)*fade;
            // Each block arcs up by sin(progress*pi) and tumbles 95 degrees over its life, is
            // centred by the -0.5 shift, and is drawn with a fixed light value rather than the
            // entity's light.
            stack.m_85836_(); stack.m_85837_(local.f_82479_, Math.sin(progress*Math.PI)*(0.4+row*0.15)-0.12, local.f_82481_); stack.m_252781_(Axis.f_252436_.m_252977_(side*19+row*31)); stack.m_252781_(Axis.f_252529_.m_252977_(progress*95.0F)); stack.m_85841_(size,size,size); stack.m_85837_(-0.5,0.0,-0.5); Minecraft.m_91087_().m_91289_().m_110912_(block, stack, buffers, 15728880, OverlayTexture.f_118083_); stack.m_85849_();
        }
    }

    private void drawParts(MultiBufferSource buffers) {
        // All parts share one consumer from the voxel material and one fresh PoseStack, since each
        // part carries its full transform.
        if (parts.isEmpty()) return; VertexConsumer consumer = buffers.m_6299_(HeroVoxelModels.material()); PoseStack local = new PoseStack();
        // The normal matrix is the inverse transpose of the part's transform, so normals stay
        // correct under the mirrored and uneven scales; this is why the scale floors elsewhere
        // avoid zero.
        for (Part part : parts) { local.m_85850_().m_252922_().set(part.transform); local.m_85850_().m_252943_().set(new Matrix3f(part.transform).invert().transpose()); part.model.draw(local, consumer, part.fade); }
    }
    /**
     * Copies the matrix, so the caller's matrix is never changed.
     */
    private static Matrix4f at(Matrix4f matrix, Vec3 position) { return new Matrix4f(matrix).translate((float)position.f_82479_, (float)position.f_82480_, (float)position.f_82481_); }
    /**
     * Turns local +Z toward the direction; a near-zero direction keeps only the translation.
     */
    private static Matrix4f along(Matrix4f matrix, Vec3 position, Vec3 rawForward) { Matrix4f result=at(matrix,position); if(rawForward.m_82556_()>0.001) result.rotate(new Quaternionf().rotationTo(0.0F,0.0F,1.0F,(float)rawForward.f_82479_,(float)rawForward.f_82480_,(float)rawForward.f_82481_)); return result; }
    /**
     * Smoothstep on the clamped input: 0.25 gives 0.15625, 0.5 gives 0.5 and 0.75 gives 0.84375.
     */
    private static float smooth(float value) { float x=Mth.m_14036_(value,0.0F,1.0F); return x*x*(3.0F-2.0F*x); }

    private static float bodyAngle(Entity entity, float partial) {
        // Living entities use their interpolated body rotation, other entities use m_146908_, and
        // null gives 0.
        float degrees = entity instanceof LivingEntity living ? Mth.m_14189_(partial, living.f_20884_, living.f_20883_) : entity == null ? 0.0F : entity.m_146908_();
        // Degrees become radians and the sign is flipped to match the rotateY direction used by
        // the callers.
        return -degrees * 0.017453292F;
    }

    private static void renderBeam(HeroEffectEntity effect, Entity user, Vec3 origin, VertexConsumer vanilla, Matrix4f matrix, float partial) {
        // Every beam ends at the end point and starts near the user's eye, with offsets that
        // differ between first person and third person.
        Vec3 eye=user.m_20299_(partial).m_82546_(origin), target=effect.getEnd().m_82546_(origin), forward=target.m_82546_(eye).m_82541_(); Vec3 right=safeRight(forward); boolean fp=firstPerson(user);
        if(effect.getKind()==0){
            // Two parallel beams sit on either side of the start, closer together in first person
            // (0.035) than in third person (0.105).
            double width=fp?0.035:0.105, forwardOffset=fp?0.38:0.1; Vec3 start=eye.m_82549_(forward.m_82490_(forwardOffset));
            layeredBeam(vanilla,matrix,start.m_82549_(right.m_82490_(-width)),target,0.065F,SOLAR,CORE); layeredBeam(vanilla,matrix,start.m_82549_(right.m_82490_(width)),target,0.065F,SOLAR,CORE);
        } else if(effect.getKind()==10){
            // In third person the hands follow the body yaw, not the look direction; with a yaw of
            // 0, side is (-1, 0, 0).
            float yawRadians = bodyAngle(user, partial); Vec3 side=new Vec3(-Mth.m_14089_(yawRadians),0.0,Mth.m_14031_(yawRadians)); Vec3 center=eye.m_82549_(forward.m_82490_(fp?0.70:0.66)).m_82520_(0.0,fp?-0.24:-0.22,0.0);
            Vec3 left=center.m_82549_((fp?right:side).m_82490_(fp?-0.27:-0.3125)), rightHand=center.m_82549_((fp?right:side).m_82490_(fp?0.27:0.3125)); layeredBeam(vanilla,matrix,left,target,0.115F,GOLD,CORE); layeredBeam(vanilla,matrix,rightHand,target,0.115F,GOLD,CORE);
        } else if(effect.getKind()==15) {
            Vec3 start=eye.m_82549_(forward.m_82490_(fp?0.40:0.13)).m_82520_(0.0,fp?0.015:0.14,0.0);
            // A single wide beam plus a short crossbar 0.1 long at its start.
            layeredBeam(vanilla,matrix,start,target,0.150F,GOLD,CORE); EnergyVfx.ribbon(vanilla,matrix,start.m_82546_(right.m_82490_(0.050)),start.m_82549_(right.m_82490_(0.050)),new Vec3(0.0,0.015,0.0),CORE,1.0F);
        } else {
            // Every kind that reaches this branch gets a thin beam in the mind colours.
            Vec3 start=eye.m_82549_(forward.m_82490_(fp?0.40:0.11)).m_82520_(0.0,fp?-0.015:0.035,0.0);
            layeredBeam(vanilla,matrix,start,target,0.052F,MIND,MIND_CORE);
        }
    }

    private static void palmProngs(VertexConsumer buffer, Matrix4f matrix, Vec3 center, Vec3 forward, Vec3 right) {
        // Four prongs a quarter turn apart around the forward axis, each reaching from radius 0.09
        // behind the centre to 0.17 ahead, drawn as a wide gold ribbon with a thin core ribbon.
        Vec3 up=forward.m_82537_(right).m_82541_(); for(int i=0;i<4;i++){double angle=i*Math.PI/2.0; Vec3 direction=right.m_82490_(Math.cos(angle)).m_82549_(up.m_82490_(Math.sin(angle))); Vec3 root=center.m_82549_(direction.m_82490_(0.09)).m_82546_(forward.m_82490_(0.08)), tip=center.m_82549_(direction.m_82490_(0.17)).m_82549_(forward.m_82490_(0.11)); Vec3 side=direction.m_82537_(forward).m_82490_(0.025); ribbon(buffer,matrix,root,tip,side,GOLD,0.8F); ribbon(buffer,matrix,root,tip,direction.m_82537_(forward).m_82490_(0.007),CORE,1.0F);} }
    /**
     * Always passes an opacity of 1, so any fading comes from the consumer it is given.
     */
    private static void layeredBeam(VertexConsumer vanilla, Matrix4f matrix, Vec3 origin, Vec3 target, float width, float[] glow, float[] core) { HeroVoxelVfx.beam(vanilla,matrix,origin,target,width,glow,core,1.0F); }
    /**
     * Crosses forward with world up; a vertical forward gives a near-zero result, so the X axis is
     * used instead.
     */
    private static Vec3 safeRight(Vec3 forward){Vec3 right=forward.m_82537_(Y); return (right.m_82556_()<0.001?X:right).m_82541_();}
    /**
     * True only for the local player in the first-person camera and not while a portal view is
     * being rendered.
     */
    private static boolean firstPerson(Entity entity){Minecraft client=Minecraft.m_91087_();return entity==client.f_91074_&&client.f_91066_.m_92176_().m_90612_()&&!PortalRendering.isRendering();}

    private static void ribbon(VertexConsumer consumer, Matrix4f matrix, Vec3 origin, Vec3 target, Vec3 sideVector, float[] color, float opacity) {
        // Emits one quad: both origin corners first, then the target corners in reverse order, so
        // the edges never cross.
        vertex(consumer, matrix, origin.m_82546_(sideVector), color, opacity); vertex(consumer, matrix, origin.m_82549_(sideVector), color, opacity);
        vertex(consumer, matrix, target.m_82549_(sideVector), color, opacity); vertex(consumer, matrix, target.m_82546_(sideVector), color, opacity);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, Vec3 position, float[] color, float opacity) {
        // Emits position and colour only; opacity replaces the alpha channel.
        consumer.m_252986_(matrix,(float)position.f_82479_,(float)position.f_82480_,(float)position.f_82481_).m_85950_(color[0],color[1],color[2],opacity).m_5752_();
    }

    /**
     * Every effect uses the same texture.
     */
    @Override public ResourceLocation m_5478_(HeroEffectEntity entity) { return TEXTURE; }
}
