/*
 * Flies bonus icons from where they appear to stop points that depend on their kind, and applies
 * the matching reward when each one arrives. prepareFast and prepareNewFeature rebuild the shared
 * list of images and the map from each image to its smoke effect. move then sorts the list and
 * queues one action sequence per image, while act keeps every smoke effect centred on its image
 * each frame. Rewards go to Storage, and the double-win effect and flag go through Ref. In the
 * card path, the last image to finish starts Ref.movingCoins with the current win.
 */
package sk.garnorio.games.mergepoker.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sk.garnorio.games.mergepoker.data.Storage;
import sk.garnorio.games.mergepoker.extensions.AGGroup;
import sk.garnorio.games.mergepoker.sound.SoundPlayer;
import sk.garnorio.games.mergepoker.utils.Assets;
import sk.garnorio.games.mergepoker.utils.BonusCard;
import sk.garnorio.games.mergepoker.utils.Booster;
import sk.garnorio.games.mergepoker.utils.Log;
import sk.garnorio.games.mergepoker.utils.Ref;
import sk.garnorio.games.mergepoker.utils.TexUtils;
import sk.garnorio.games.mergepoker.utils.Vars;

public class MovingBonus extends AGGroup {

    public static final float SPEED = 0.75f;

    /**
     * list holds the images in launch order after sort. effects maps each image to its smoke
     * effect and is filled only by prepareFast and prepareNewFeature.
     */
    List<MovingBonusImage> list = new ArrayList<MovingBonusImage>();
    Map<MovingBonusImage,ParticleEffectActor> effects = new HashMap<MovingBonusImage,ParticleEffectActor>();
    /**
     * A single effect is reused for every WIN_X2 arrival and is moved to the arriving image before
     * it starts.
     */
    ParticleEffectActor effectDoubleCoins;

    public MovingBonus() {
        effectDoubleCoins = new ParticleEffectActor("doubleCoins.p", TexUtils.gameTextureAtlas);
        addActor(effectDoubleCoins);
	}

    /**
     * Gold goes first and WIN_X2 last; any other pair falls back to the distance of the image
     * centre from the origin. That difference is cast to int, so distances that differ by less
     * than one compare as equal.
     */
    private void sort() {
        // gold is moved first, double win last
        Collections.sort(list, new Comparator<MovingBonusImage>() {
            @Override
            public int compare(MovingBonusImage b1, MovingBonusImage b2) {
                // same kind: ordered by distance from the origin
                if(b1.getBonusCard() == b2.getBonusCard()) {
                    return (int)(b1.getPositionCenter().len()-b2.getPositionCenter().len());
                } else {
                    if(b1.getBonusCard() == BonusCard.GOLD) return -1;
                    if(b2.getBonusCard() == BonusCard.GOLD) return 1;

                    if(b1.getBonusCard() == BonusCard.WIN_X2) return 1;
                    if(b2.getBonusCard() == BonusCard.WIN_X2) return -1;

                    return (int)(b1.getPositionCenter().len()-b2.getPositionCenter().len());
                }
            }
        });
    }

    /**
     * The card path rebuilds its images from the selected cards through prepareFast, replacing any
     * images left by prepare.
     */
    public void move() {
        move(null);
    }

    public void move(Booster booster) {

        Log.info("MovingBonus: move()");

        if(booster == null) prepareFast();
        else prepareNewFeature(booster);

        sort();

        // The booster path starts images at scale 1 and staggers launches by 0.1 s. The card path
        // starts at 1.3, the scale prepareFast leaves them at, and launches almost at once.
        float scale, delayStep;
        if(booster != null) {
            scale = 1f;
            delayStep = 0.1f;
        } else {
            scale = 1.3f;
            delayStep = 0.001f;

        }

        for(int i = 0; i < list.size(); i++) {

            final MovingBonusImage bonus = list.get(i);
            bonus.clearActions();
            final int finalI = i;

            // bonus positions and distance
            Vector2 pos = new Vector2(bonus.getX(Align.center), bonus.getY(Align.center));
            float bx, by;
            if(bonus.getBonusCard() == BonusCard.WIN_X2) {
                bx = Vars.X2_STOP.x - pos.x;
                by = Vars.X2_STOP.y - pos.y;
            } else
            if(bonus.getBonusCard() == BonusCard.GOLD) {
                bx = Vars.GOLD_STOP.x - pos.x;
                by = Vars.GOLD_STOP.y - pos.y;
            } else {
                bx = Vars.BONUS_STOP.x - pos.x;
                by = Vars.BONUS_STOP.y - pos.y;
            }

            // Both the wait and the flight time grow with the index, so later images also land
            // later. Index 0 flies for 0.75 s, while index 2 flies for 1.25 s and, in booster
            // mode, first waits 0.2 s. That ordering is what lets the last index act as the final
            // arrival.
            float delay = delayStep * i;
            float speed = SPEED + i * 0.25f;

            // Separate horizontal and vertical moves with different easing, exp5In on x and
            // pow2Out on y, make the path curve while the image shrinks to 0.7.
            bonus.addAction(Actions.sequence(

                Actions.visible(true),

                Actions.alpha(1f),

                // start size
                Actions.scaleTo(scale, scale, 0f),

                // wait a bit
                Actions.delay(delay),

                // move to the stop position
                Actions.parallel(

                    Actions.moveBy(bx, 0f, speed, Interpolation.exp5In),
                    Actions.moveBy(0f, by, speed, Interpolation.pow2Out),
                    Actions.scaleTo(0.7f, 0.7f, speed)

                ),

                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        // On arrival, WIN_X2 fires the shared double-coins effect and the win
                        // amount effect, and gold adds one to Storage.golds. Any other bonus is
                        // stored as a collected in-game booster, or in booster mode as one more of
                        // that booster.
                        if(bonus.getBonusCard() == BonusCard.WIN_X2) {
                            SoundPlayer.play(Assets.mfx_win, 1.5f);
                            effectDoubleCoins.setPosition(bonus.getX(Align.center), bonus.getY(Align.center), Align.center);
                            effectDoubleCoins.start();
                            Ref.winInfoAmount.startEffect();
                        } else
                        if(bonus.getBonusCard() == BonusCard.GOLD) {
                            SoundPlayer.play(Assets.mfx_gold);
                            Storage.golds++;
                        } else {
                            SoundPlayer.play(Assets.mfx_coin, 0.75f);
                            if(booster == null) Storage.addBoosterInGameCollected(bonus.getBonusCard());
                            else Storage.addBoosters(booster, 1);
                        }
                    }
                }) ,

                Actions.parallel(
                    Actions.scaleTo(1.8f, 1.8f, 0.25f),
                    Actions.fadeOut(0.25f)
                ) ,

                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        // After the fade-out, WIN_X2 sets the flag that shows the doubled win and
                        // updates the coin position of the win amount.
                        if(bonus.getBonusCard() == BonusCard.WIN_X2) {
                            SoundPlayer.play(Assets.mfx_win, 2f);
                            Ref.winChecker.displayDoubleWin = true;
                            Ref.winInfoAmount.setCoinGlobalPosition();
                        }

                        // this is the last image
                        if(finalI == list.size()-1 && booster == null) {
                            // Only in the card path, and only from the highest index, does the
                            // coin animation for the current win start, with no delay.
                            Ref.movingCoins.runAction(Ref.winChecker.win, 0);
                        }

                        // Parks the finished image at x 0 and the top of the world, then stops its
                        // smoke.
                        bonus.setPosition(0, Vars.WORLD_HEIGHT);

                        effects.get(bonus).stop();
                    }
                })

            ));

            // The smoke starts as soon as the sequence is queued, so it is already running during
            // the launch delay.
            effects.get(bonus).start();

        }

	}

    @Override
    public void act(float delta) {
        // super.act runs the children's actions first, so each smoke effect is then moved to its
        // image's updated centre in the same frame and trails the flight.
        super.act(delta);

        Iterator it = effects.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            ParticleEffectActor pea = (ParticleEffectActor)pair.getValue();
            MovingBonusImage image = (MovingBonusImage)pair.getKey();

            pea.setPosition(image.getX(Align.center),
                image.getY(Align.center), Align.center);
        }
    }

    /**
     * Replaces all images and effects with three images of the bonus card tied to the booster, all
     * stacked at NEW_FEATURE_BOOSTER_POS. The stagger in move's delay and speed is what separates
     * them in flight.
     */
    private void prepareNewFeature(Booster booster) {

        for(MovingBonusImage bonus: list) bonus.remove();
        list.clear();
        for(ParticleEffectActor effect: effects.values()) effect.remove();
        effects.clear();

        for(int i = 0; i < 3; i++) {
            MovingBonusImage pickedBonus = new MovingBonusImage(BonusCard.getByBooster(booster));

            Vector2 pos = Vars.NEW_FEATURE_BOOSTER_POS;

            pickedBonus.setPosition(pos.x, pos.y, Align.center);
            list.add(pickedBonus);
            pickedBonus.setScale(1f, 1f);
            pickedBonus.getColor().a = 1f;
            pickedBonus.setVisible(true);

            // effect
            ParticleEffectActor effect = new ParticleEffectActor("smokeBonus.p", TexUtils.gameTextureAtlas);
            effect.setPosition(pickedBonus.getX(Align.center),
                pickedBonus.getY(Align.center), Align.center);
            // Adding the effect before its image draws the smoke beneath the icon.
            addActor(effect);

            addActor(pickedBonus);
            effects.put(pickedBonus, effect);

        }

    }

    /**
     * Clears every image and effect first, so when there is no current win it leaves nothing for
     * move to animate.
     */
    public void prepareFast() {

        Log.info("MovingBonus: prepareFast()");

        for(MovingBonusImage bonus: list) bonus.remove();
        list.clear();
        for(ParticleEffectActor effect: effects.values()) effect.remove();
        effects.clear();

        if(Ref.winChecker.win == null) return;

        // copy from the selected cards
        for(Card card: Ref.selectedCards.getCards()) {
            // Cards without data or without a bonus are skipped. Each bonus card gives one image
            // at its bonus icon position, at scale 1.3 to match the card-path start in move.
            if(card.getCardData() == null) continue;
            if(card.getCardData().isAnyBonus()) {

                BonusCard bonusCard = card.getCardData().getBonusCard();
                MovingBonusImage pickedBonus = new MovingBonusImage(bonusCard);

                Vector2 pos = card.getPositionsOfBonusIcon();

                pickedBonus.setPosition(pos.x, pos.y, Align.center);
                list.add(pickedBonus);
                pickedBonus.setScale(1.3f, 1.3f);
                pickedBonus.getColor().a = 1f;
                pickedBonus.setVisible(true);

                // effect
                ParticleEffectActor effect = new ParticleEffectActor("smokeBonus.p", TexUtils.gameTextureAtlas);
                effect.setPosition(pickedBonus.getX(Align.center),
                    pickedBonus.getY(Align.center), Align.center);
                addActor(effect);

                addActor(pickedBonus);
                effects.put(pickedBonus, effect);

            }
        }

    }

    /**
     * Shows the bonus images of the selected cards with a quick pop from scale 0.5 to 1.3. Unlike
     * prepareFast, it leaves existing smoke effects in place and creates none.
     */
    public void prepare() {

        for(MovingBonusImage bonus: list) bonus.remove();
        list.clear();

        if(Ref.winChecker.win == null) return;

        // copy from the selected cards
        for(Card card: Ref.selectedCards.getCards()) {
            if(card.getCardData() == null) continue;
            if(card.getCardData().isAnyBonus()) {

                BonusCard bonusCard = card.getCardData().getBonusCard();
                MovingBonusImage pickedBonus = new MovingBonusImage(bonusCard);

                Vector2 pos = card.getPositionsOfBonusIcon();
                pickedBonus.setPosition(pos.x, pos.y, Align.center);
                list.add(pickedBonus);

            }
        }

        // With no bonus cards, lastIndex is -1 and the loop below does nothing.
        final int lastIndex = list.size()-1;

        for(int i = 0; i < list.size(); i++) {

            final int finalI = i;
            final MovingBonusImage bonus = list.get(i);

            addActor(bonus);

            bonus.addAction(Actions.sequence(

                Actions.scaleTo(0.5f, 0.5f),

                Actions.alpha(1f),

                Actions.visible(true),
                Actions.scaleTo(1.3f, 1.3f, 0.1f),

                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first image plays the sound, so it plays once per call. The
                        // value passed to play rises 0.1 per extra image: three images give
                        // lastIndex 2 and 1.7.
                        if(finalI == 0) SoundPlayer.play(Assets.mfx_win_selected, lastIndex*0.1f+1.5f);
                    }
                })

            ));

        }

	}

}
