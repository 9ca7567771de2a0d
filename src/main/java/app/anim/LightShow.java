/*
 * Drives an array of PaylineLight actors from a queue of Timeline effects. addEffect queues an
 * effect, and start() plays the head of the queue. Each act() asks the playing timeline for every
 * light's side, by index and elapsed time. When elapsed passes the timeline's duration, the head
 * is popped and the next one starts. While idle, every light shows the finishing flag, which
 * initLights sets to true.
 */
package app.anim;

import java.util.LinkedList;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class LightShow extends Actor
{
    private float elapsed = 0;
    private boolean idle = true;
    private boolean finishing = false;
    private boolean running = false;
    private float epsilon = 0.03f;
    private float offset = 0f;

    Timeline current = null;
    LinkedList timelines = new LinkedList();
    int index = 0;

    PaylineLight[] blinks = null;

    public LightShow(PaylineLight[] blinks)
    {
        this.blinks = blinks;
    }

    private void startTimeline(Timeline timeline)
    {
        running = true;
        idle = false;

        this.current = timeline;
        elapsed = 0;
    }

    public void addEffect(Timeline timeline)
    {
        timelines.add(timeline);
    }

    public void initLights()
    {
        idle = true;
        finishing = true;
    }

    public void clearEffects()
    {
        // current is kept, but idle stops act from reading it until a timeline starts again.
        idle = true;
        timelines.clear();
        running = false;
    }

    public void start()
    {
        // A second start() while a timeline plays is ignored, so the running timeline is not
        // restarted.
        if (this.running) return;

        if (timelines.size() > 0)
        {
            this.startTimeline((Timeline) timelines.get(0));
        }
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);

        // while idle every blink shows the finishing state
        if (idle)
        {
            for (PaylineLight blink: blinks)
            {
                blink.setActiveSide(finishing);
            }

            return;
        }

        if (current == null) return;

        // The frame after a timeline ends is spent switching, not drawing. The popped entry is the
        // current one, because start and this branch both start get(0).
        if (elapsed > current.getDuration())
        {
            idle = true;
            timelines.pop();
            if (timelines.size() > 0)
            {
                this.startTimeline((Timeline) timelines.get(0));
            }
            else
            {
                running = false;
            }

            return;
        }

        index = 0;

        for (PaylineLight blink: blinks)
        {
            blink.setActiveSide(current.valueAt(index, elapsed));
            index++;
        }

        // elapsed advances after drawing, so the first frame of each timeline shows time zero.
        elapsed += delta;
    }
}
