/*
 * Client screen for mystic portals, with two modes chosen by the message's manage flag. In manage
 * mode it lists the message's portals five per page, and each row has a button that asks the
 * server to remove that portal. Otherwise it offers a paged list of targets, either waypoints (the
 * message's spawn first, then XaeroWaypointLoader.load()) or the message's players, beside a form
 * that picking an entry fills. Create validates the form, sends a CreatePortalMessage and closes.
 * Page, list choice and selected player live in fields, and m_7856_ saves and restores typed text,
 * so all of these survive when the widgets are laid out again.
 */
package br.com.calrarex.strange.client.screen;

import br.com.calrarex.strange.client.XaeroWaypointLoader;
import br.com.calrarex.strange.network.StrangeNetwork;
import br.com.calrarex.strange.network.message.CreatePortalMessage;
import br.com.calrarex.strange.network.message.OpenPortalScreenMessage;
import br.com.calrarex.strange.network.message.RemovePortalMessage;
import br.com.calrarex.strange.service.PortalService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class MysticPortalScreen extends Screen {
    /**
     * Every list shows five entries per page; the panel height is only used when drawing the frame
     * in m_88315_.
     */
    private static final int PAGE_SIZE = 5; private static final int PANEL_HEIGHT = 224;
    /**
     * waypointsLoaded makes the waypoint list fill only once, so a later layout does not append
     * duplicates; initialized limits the automatic first selection to the first layout. A null
     * selectedPlayer means the destination comes from the typed coordinates.
     */
    private final OpenPortalScreenMessage message; private final List<XaeroWaypointLoader.Waypoint> waypoints = new ArrayList<>(); private int page; private boolean waypointsLoaded; private boolean showingPlayers; private boolean initialized; private UUID selectedPlayer;
    private EditBox name, dimension, x, y, z, size;
    public MysticPortalScreen(OpenPortalScreenMessage message) {super(Component.m_237115_(message.manage()?"screen.calrarex.portals.manage":"screen.calrarex.portals.select")); this.message=message;}
    /**
     * A new layout is built from f_96543_ and f_96544_ on every call, so positions are never
     * cached between calls.
     */
    private PortalMenuLayout layout(){return new PortalMenuLayout(this.f_96543_, this.f_96544_);}
    private int panelWidth(){return layout().width();} private int left(){return layout().left();} private int top(){return layout().top();} private int column(){return layout().column();} private int right(){return layout().right();}
    /**
     * Field text is captured before m_169413_ and written back once the boxes are recreated, so
     * typed values replace the defaults; on the first layout name is null and nothing is saved.
     */
    @Override protected void m_7856_(){String[]saved = this.name==null ? null : new String[]{this.name.m_94155_(),this.dimension.m_94155_(),this.x.m_94155_(),this.y.m_94155_(),this.z.m_94155_(),this.size.m_94155_()}; this.m_169413_();
        int px=left(), py=top(), cw=column(), rx=right();
        // The page is clamped to the last page; for example 7 portals give pageCount 2, so a page
        // of 3 becomes 1. Rows sit 29 pixels apart.
        if(message.manage()){int row=py+37; page=Math.min(page,pageCount(message.portals().size())-1);
            // The wide button has an empty action and only shows name, size and coordinates. The ×
            // button sends RemovePortalMessage with the portal's pairId and clears its own active
            // flag, which greys it out.
            for(PortalService.PortalDescriptor portal:message.portals().stream().skip(page*PAGE_SIZE).limit(PAGE_SIZE).toList()){this.m_142416_(MysticUi.button(Component.m_237113_(portal.name()+"  "+portal.size()+"×"+portal.size()+"  ["+portal.x()+", "+portal.y()+", "+portal.z()+"]"),b->{}).bounds(px+12,row,panelWidth()-58,24).m_253136_()); this.m_142416_(MysticUi.button(Component.m_237113_("×"),b->{StrangeNetwork.CHANNEL.sendToServer(new RemovePortalMessage(portal.pairId())); b.f_93623_=false;}).bounds(px+panelWidth()-38,row,26,24).m_253136_()); row+=29;}
            // The early return skips the whole destination form.
            addPager(message.portals().size()); this.m_142416_(MysticUi.button(Component.m_237115_("gui.done"),b->this.m_7379_()).bounds(rx,py+196,cw,20).m_253136_()); return;}
        if(!waypointsLoaded){
            // The spawn, when the message has one, becomes the first waypoint, which the
            // first-layout selection then picks.
            if(message.spawn()!=null){var spawn=message.spawn(); waypoints.add(new XaeroWaypointLoader.Waypoint(spawn.name(),spawn.dimension(),spawn.x(),spawn.y(),spawn.z(),false));}
            waypoints.addAll(XaeroWaypointLoader.load()); waypointsLoaded=true;}
        // Three coordinate cells share the column with 4-pixel gaps. For a column of 200, cell is
        // 64 and Z takes the remainder, 200 - 136 = 64, which absorbs any rounding. The size box
        // accepts at most two digits, or nothing, so create must check the range.
        name=edit(rx,py+46,cw,"Portal","screen.calrarex.portals.destination");dimension=edit(rx,py+78,cw,"minecraft:overworld","screen.calrarex.ui.dimension");int cell=(cw-8)/3;x=edit(rx,py+110,cell,"0","X");y=edit(rx+cell+4,py+110,cell,"64","Y");z=edit(rx+2*(cell+4),py+110,cw-2*(cell+4),"0","Z");size=edit(rx+cw-38,py+140,38,"3","screen.calrarex.portals.size");size.m_94199_(2);size.m_94153_(s->s.matches("\\d{0,2}"));
        if(saved!=null){name.m_94144_(saved[0]);dimension.m_94144_(saved[1]);x.m_94144_(saved[2]);y.m_94144_(saved[3]);z.m_94144_(saved[4]);size.m_94144_(saved[5]);}
        // After a rebuild, a selected player keeps the destination fields disabled.
        setDestinationFieldsActive(selectedPlayer==null);
        // The tab for the list already on screen is inactive, so only the other tab can be
        // pressed.
        Button waypointsButton = this.m_142416_(MysticUi.button(Component.m_237115_("screen.calrarex.portals.waypoints"),b->switchList(false)).bounds(px+12,py+34,cw/2-2,18).m_253136_());waypointsButton.f_93623_=showingPlayers;
        Button playersButton = this.m_142416_(MysticUi.button(Component.m_237115_("screen.calrarex.portals.players"),b->switchList(true)).bounds(px+12+cw/2+2,py+34,cw-cw/2-2,18).m_253136_());playersButton.f_93623_=!showingPlayers;
        // The clamp uses the length of whichever list is shown. Rows are 26 pixels apart.
        int entries=showingPlayers?message.players().size():waypoints.size(); page=Math.min(page,pageCount(entries)-1); int row=py+57;
        if(showingPlayers){for(PortalService.PlayerTarget player:message.players().stream().skip(page*PAGE_SIZE).limit(PAGE_SIZE).toList()){this.m_142416_(MysticUi.button(Component.m_237113_(player.name()),b->select(player)).bounds(px+12,row,cw,22).m_253136_());row+=26;}}
        else{for(XaeroWaypointLoader.Waypoint waypoint:waypoints.stream().skip(page*PAGE_SIZE).limit(PAGE_SIZE).toList()){this.m_142416_(MysticUi.button(Component.m_237113_(waypoint.name()),b->select(waypoint)).bounds(px+12,row,cw,22).m_253136_());row+=26;}}
        // Only the first layout auto-selects the first waypoint; later layouts keep the user's
        // choice and the restored text.
        addPager(entries); this.m_142416_(MysticUi.button(Component.m_237115_("screen.calrarex.portals.create"),b->create()).bounds(rx,py+168,cw,22).m_253136_()); this.m_142416_(MysticUi.button(Component.m_237115_("gui.cancel"),b->this.m_7379_()).bounds(rx,py+196,cw,20).m_253136_()); if(!initialized&&!waypoints.isEmpty()){select(waypoints.get(0));} initialized=true;}
    /**
     * Switching lists resets to page 0, since the old index belongs to the other list's length.
     */
    private void switchList(boolean players){showingPlayers=players;page=0;this.m_232761_();}
    /**
     * previous is active only after page 0 and next only before the last page; for example 11
     * entries give 3 pages, so next is inactive on page 2.
     */
    private void addPager(int entries){int px=left(),py=top(),cw=column();var previous=this.m_142416_(MysticUi.button(Component.m_237113_("‹"),b->{page--;this.m_232761_();}).bounds(px+12,py+196,28,20).m_253136_()); previous.f_93623_=page>0;var next=this.m_142416_(MysticUi.button(Component.m_237113_("›"),b->{page++;this.m_232761_();}).bounds(px+12+cw-28,py+196,28,20).m_253136_());next.f_93623_=page+1<pageCount(entries);}
    /**
     * Ceiling division with a floor of one page: 0 entries give 1 page, 5 give 1, 6 give 2.
     */
    private static int pageCount(int entries){return Math.max(1,(entries+PAGE_SIZE-1)/PAGE_SIZE);}
    /**
     * Every edit resets the text colour to PAPER, which clears the red that create sets on bad
     * input.
     */
    private EditBox edit(int px,int py,int w,String value,String label){EditBox box=new EditBox(this.f_96547_,px,py,w,18,Component.m_237115_(label));box.m_94199_(256);box.m_94144_(value);box.m_94202_(MysticUi.PAPER);box.m_94151_(text->box.m_94202_(MysticUi.PAPER));this.m_142416_(box);return box;}
    /**
     * Picking a waypoint clears any player target and unlocks the fields before copying its
     * coordinates in.
     */
    private void select(XaeroWaypointLoader.Waypoint waypoint){selectedPlayer=null;setDestinationFieldsActive(true);name.m_94144_(waypoint.name());dimension.m_94144_(waypoint.dimension());x.m_94144_(Integer.toString(waypoint.x()));y.m_94144_(Integer.toString(waypoint.y()));z.m_94144_(Integer.toString(waypoint.z()));}
    /**
     * A player target is sent by UUID, so the coordinate boxes show "-" and are locked; create
     * sends zeros instead of parsing them.
     */
    private void select(PortalService.PlayerTarget player){selectedPlayer=player.uuid();name.m_94144_(Component.m_237110_("screen.calrarex.ui.portal_player",player.name()).getString());dimension.m_94144_(player.dimension());x.m_94144_("-");y.m_94144_("-");z.m_94144_("-");setDestinationFieldsActive(false);}
    private void setDestinationFieldsActive(boolean active){name.f_93623_=active;dimension.f_93623_=active;x.f_93623_=active;y.f_93623_=active;z.f_93623_=active;}
    /**
     * The size must parse and lie in 1..10. An empty box throws and reaches the catch, while 11 to
     * 99 marks only size red and returns.
     */
    private void create(){try{int portalSize=Integer.parseInt(size.m_94155_()); if(portalSize<1||portalSize>10){size.m_94202_(0xFFFF7777);return;}
        // Coordinates are parsed only when no player is selected. Double.parseDouble accepts "NaN"
        // and "Infinity", so the finite check sends those down the same exception path.
        double px=0.0d,py=0.0d,pz=0.0d; if(selectedPlayer==null){px=Double.parseDouble(x.m_94155_());py=Double.parseDouble(y.m_94155_());pz=Double.parseDouble(z.m_94155_()); if(!Double.isFinite(px)||!Double.isFinite(py)||!Double.isFinite(pz))throw new NumberFormatException();}
        // On success the screen closes with the same m_7379_ call the cancel button uses. Any
        // parse failure marks all four numeric boxes red, and typing in a box resets only that
        // box.
        StrangeNetwork.CHANNEL.sendToServer(new CreatePortalMessage(name.m_94155_(),dimension.m_94155_(),px,py,pz,portalSize,selectedPlayer));this.m_7379_();}catch(NumberFormatException ignored){x.m_94202_(0xFFFF7777);y.m_94202_(0xFFFF7777);z.m_94202_(0xFFFF7777);size.m_94202_(0xFFFF7777);} }
    @Override public boolean m_7043_(){return false;}
    @Override public void m_88315_(GuiGraphics g,int mx,int my,float dt){this.m_280273_(g);int px=left(),py=top(),rx=right(),cw=column();MysticUi.panel(g,this.f_96547_,this.f_96539_,px,py,panelWidth(),PANEL_HEIGHT);
        // A 1-pixel divider separates list and form. With a player selected, the near_player label
        // replaces X/Y/Z, which use the same cell math as the layout. An empty list shows the
        // no_targets label.
        if(!message.manage()){g.m_280509_(rx-7,py+34,rx-6,py+190,0xFF3B4148);label(g,"screen.calrarex.portals.destination",rx,py+34,cw);label(g,"screen.calrarex.ui.dimension",rx,py+66,cw);if(selectedPlayer==null){int cell=(cw-8)/3;g.m_280056_(this.f_96547_,"X",rx,py+99,MysticUi.MUTED,false);g.m_280056_(this.f_96547_,"Y",rx+cell+4,py+99,MysticUi.MUTED,false);g.m_280056_(this.f_96547_,"Z",rx+2*(cell+4),py+99,MysticUi.MUTED,false);}else label(g,"screen.calrarex.portals.near_player",rx,py+99,cw);label(g,"screen.calrarex.portals.size",rx,py+145,cw-44);int count=showingPlayers?message.players().size():waypoints.size();if(count==0)label(g,"screen.calrarex.ui.no_targets",px+12,py+65,cw);}
        else if(message.portals().isEmpty()) g.m_280653_(this.f_96547_,Component.m_237115_("screen.calrarex.portals.empty"),this.f_96543_/2,py+100,MysticUi.MUTED); int entries=message.manage()?message.portals().size():showingPlayers?message.players().size():waypoints.size();g.m_280137_(this.f_96547_,(page+1)+" / "+pageCount(entries),px+12+cw/2,py+202,MysticUi.MUTED);super.m_88315_(g,mx,my,dt);}
    /**
     * Labels are cut with fit so they stay inside the given width.
     */
    private void label(GuiGraphics g,String key,int x,int y,int w){g.m_280056_(this.f_96547_,MysticUi.fit(this.f_96547_,Component.m_237115_(key).getString(),w),x,y,MysticUi.MUTED,false);}
}
