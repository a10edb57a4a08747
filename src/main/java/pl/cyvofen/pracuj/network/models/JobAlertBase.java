/*
 * Holds a job alert's notification channels and search criteria, and edits the channel list in
 * place. Channels are found by name through getChannel. The activate and set methods use it to
 * update an existing entry or append a new one. The JsonIgnore checks stay out of the serialized
 * output.
 */
package pl.cyvofen.pracuj.network.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class JobAlertBase  {

    @JsonProperty(value = "channels")
    public List<ChannelItem> channels = new ArrayList<>();

    @JsonProperty(value = "criteria")
    public List<CriteriaItem> criteria = new ArrayList<>();

    /**
     * Reuses the mobile channel if present and forces its frequency to 0 unless it is already 0 or
     * 1; e.g. 3 becomes 0, while 1 stays. Otherwise it appends a new active mobile channel with
     * frequency 0.
     */
    public void activateDailyMobileChannel() {
        ChannelItem item = getChannel(ChannelItem.ChannelType.MOBILE.getRawType());
        if(item != null){
            item.isActive = true;
            if(item.frequency != 0 && item.frequency != 1) {
                item.frequency = 0;
            }
        }else{
            item = new ChannelItem(ChannelItem.ChannelType.MOBILE.getRawType(),0,true);
            channels.add(item);
        }
    }

    /**
     * With no channels, it adds an inactive mobile channel so the list is not left empty.
     * Otherwise it switches off every non-null channel.
     */
    public void deactivateChannels() {
        if(channels == null || channels.isEmpty()) {
            ChannelItem item = new ChannelItem(ChannelItem.ChannelType.MOBILE.getRawType(),0,false);
            if(channels == null)
                channels = new ArrayList<>();
            channels.add(item);
        } else {
            for (ChannelItem item : channels) {
                if (item != null) {
                    item.isActive = false;
                }
            }
        }
    }

    /**
     * channels must be non-null here. The first matching name wins, and a null name or no match
     * returns null.
     */
    public ChannelItem getChannel(String channelName) {
        if(channelName != null){
            for(ChannelItem item : channels){
                if(item != null && channelName.equals(item.name)){
                    return item;
                }
            }
        }
        return null;
    }


    @JsonIgnore
    public boolean isAtLeastOneChannel() {
        return (channels != null && !channels.isEmpty());
    }


    @JsonIgnore
    public boolean isAtLeastOneChannelActive() {
        for(ChannelItem item : channels){
            if(item != null && item.isActive){
                return true;
            }
        }
        return false;
    }

    @JsonIgnore
    public boolean isEmpty() {
        return criteria == null || criteria.isEmpty() || channels == null || channels.isEmpty();
    }

    public JobAlertBase() {
    }

    public void setChannel(String channelName, boolean isActive, int frequency) {
        ChannelItem item = getChannel(channelName);
        if(item != null){
            item.isActive = isActive;
            item.frequency = frequency;
        }else if(isActive) {
            item = new ChannelItem(channelName, frequency, isActive);
            channels.add(item);
        }
    }

    public JobAlertBase(List<ChannelItem> channels, List<CriteriaItem> criteria) {
        this.channels = channels;
        this.criteria = criteria;
    }

}
