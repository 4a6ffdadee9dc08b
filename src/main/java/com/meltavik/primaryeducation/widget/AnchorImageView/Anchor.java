/*
 * Holds a rectangle given by left, right, top and bottom ints, with a subtitle and a sound path,
 * under an int id. Equality and hashing look only at the id, so anchors sharing an id count as
 * equal despite other fields.
 */
package com.meltavik.primaryeducation.widget.AnchorImageView;

public class Anchor
{
    public int id;
    public String sound_path;
    public int left, right, top, bottom;
    public String subtitle;

    public Anchor(int id, int left, int right, int top, int bottom, String subtitle, String sound_path)
    {
        this.id = id;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.subtitle = subtitle;
        this.sound_path = sound_path;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof Anchor)
        {
            Anchor anchor = (Anchor) o;
            return this.id == anchor.id;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Returning the id keeps hashCode consistent with equals, which compares ids alone.
        return id;
    }
}
