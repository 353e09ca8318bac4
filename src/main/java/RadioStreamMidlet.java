import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.Ticker;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

import a.a.a.a.b;

public class RadioStreamMidlet extends MIDlet
        implements CommandListener, PlayerListener {

    private boolean midletPaused = false;

    public Player player;
    private StringItem liveInfoItem;
    public String streamUrl;
    private b welcomeScreen;
    private List homeList;
    private Alert aboutAlert;
    private Alert helpAlert;
    private List stationList;
    private Form playerForm;
    private Command homeExitCommand;
    private Command formExitCommand;
    private Command stationExitCommand;
    private Command backCommand;
    private Command play_command;
    private Image splashImage;
    private Font titleFont;
    private Ticker ticker;
    private Font listFont;
    
    
    /**
     * The RadioStreamMidlet constructor.
     */
    public RadioStreamMidlet() {
    }

    /**
     * Initializes the application. 
     * It is called only once when the MIDlet is started. The method is called before the <code>showWelcome</code> method.
     */
    private void initialize() {
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void showWelcome() {
        showScreen(null, getWelcomeScreen());
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Resumed point.
     */
    public void showHome() {
        showScreen(null, getHomeList());
    }

    /**
     * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
     * @param alert the Alert which is temporarily set to the display; if <code>null</code>, then <code>nextDisplayable</code> is set immediately
     * @param nextDisplayable the Displayable to be set
     */
    public void showScreen(Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }
    }

    /**
     * Called by a system to indicated that a command has been invoked on a particular displayable.
     * @param command the Command that ws invoked
     * @param displayable the Displayable where the command was invoked
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == homeList) {
            if (command == List.SELECT_COMMAND) {
                onHomeSelected();
            } else if (command == homeExitCommand) {
                exitApp();
            }
        } else if (displayable == stationList) {
            if (command == List.SELECT_COMMAND) {
                onStationSelected();
            } else if (command == backCommand) {
                showScreen(null, getHomeList());
            } else if (command == stationExitCommand) {
                exitApp();
            }
        } else if (displayable == playerForm) {
            if (command == formExitCommand) {
                exitApp();
            } else if (command == play_command) {
                try {
                    System.out.print("Play");
                    getLiveInfoItem().setText("Play");
               
                    startStreaming();
                } catch (Exception e) {
                    System.err.println(" Cannot Play " + e);
                }
            }
        } else if (displayable == welcomeScreen) {
            // command of the splash screen
            if (command == b.a) {
                showScreen(null, getHomeList());
            }
        }
    }


    /**
     * Returns an initiliazed instance of welcomeScreen component.
     * @return the initialized component instance
     */
    public b getWelcomeScreen() {
        if (welcomeScreen == null) {
            welcomeScreen = new b(getDisplay());
            welcomeScreen.setTitle("Welcome");
            welcomeScreen.setCommandListener(this);
            // image, text, font and timeout of the splash screen
            welcomeScreen.a(getSplashImage());
            welcomeScreen.a("");
            welcomeScreen.a(getTitleFont());
            welcomeScreen.a(3000);
        }
        return welcomeScreen;
    }



    /**
     * Returns an initiliazed instance of homeList component.
     * @return the initialized component instance
     */
    public List getHomeList() {
        if (homeList == null) {
            homeList = new List("Home", Choice.IMPLICIT);
            homeList.append("     Start", null);
            homeList.append("     About", null);
            homeList.append("     Help", null);
            homeList.addCommand(getHomeExitCommand());
            homeList.setCommandListener(this);
            homeList.setSelectedFlags(new boolean[] { false, false, false });
            homeList.setFont(0, getListFont());
            homeList.setFont(1, getListFont());
            homeList.setFont(2, getListFont());
        }
        return homeList;
    }

    /**
     * Performs an action assigned to the selected list element in the homeList component.
     */
    public void onHomeSelected() {
        String label = getHomeList().getString(getHomeList().getSelectedIndex());
        if (label != null) {
            if (label.equals("     Start")) {
                showScreen(null, getStationList());
            } else if (label.equals("     About")) {
                showScreen(getAboutAlert(), getHomeList());
            } else if (label.equals("     Help")) {
                showScreen(getHelpAlert(), getHomeList());
            }
        }
    }



    /**
     * Returns an initiliazed instance of aboutAlert component.
     * @return the initialized component instance
     */
    public Alert getAboutAlert() {
        if (aboutAlert == null) {
            aboutAlert = new Alert("About", "This application is developed by Alex Morgan Under the guidance of Mentor Jordan Lee and Student Nokia Developer .\nFor any queries contact me at: alex.morgan@mail.example", null, AlertType.INFO);
            aboutAlert.setTimeout(Alert.FOREVER);
        }
        return aboutAlert;
    }



    /**
     * Returns an initiliazed instance of helpAlert component.
     * @return the initialized component instance
     */
    public Alert getHelpAlert() {
        if (helpAlert == null) {
            helpAlert = new Alert("Help", "Radio Stream is an app for J2ME Series 40 phones.It has 20 radio servers whose link have been integrated in the app. Clicking on any of the links starts streaming the radio from the server.\nIt requires a good quality of internet speed in order to stream properly.", null, AlertType.INFO);
            helpAlert.setTimeout(Alert.FOREVER);
        }
        return helpAlert;
    }



    /**
     * Returns an initiliazed instance of splashImage component.
     * @return the initialized component instance
     */
    public Image getSplashImage() {
        if (splashImage == null) {
            try {
                splashImage = Image.createImage("/splashscreen-portrait2.jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return splashImage;
    }



    /**
     * Returns an initiliazed instance of titleFont component.
     * @return the initialized component instance
     */
    public Font getTitleFont() {
        if (titleFont == null) {
            titleFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC, Font.SIZE_SMALL);
        }
        return titleFont;
    }


    /**
     * Returns an initiliazed instance of homeExitCommand component.
     * @return the initialized component instance
     */
    public Command getHomeExitCommand() {
        if (homeExitCommand == null) {
            homeExitCommand = new Command("Exit", Command.EXIT, 0);
        }
        return homeExitCommand;
    }

    /**
     * Returns an initiliazed instance of stationList component.
     * @return the initialized component instance
     */
    public List getStationList() {
        if (stationList == null) {
            stationList = new List("Stations", Choice.IMPLICIT);
            stationList.append("Downtown Radio", null);
            stationList.append("Absolute Radio", null);
            stationList.append("Atlantic Fm", null);
            stationList.append("C FM", null);
            stationList.append("Cuillin FM", null);
            stationList.append("FrenchRadiolon",null);
            stationList.append("TindleDream",null);
            stationList.append("Radio Aire",null);
            stationList.append("FiveFM",null);
            stationList.append("CityFM",null);
            stationList.append("ManxRadio",null);
            stationList.append("MetroFM",null);
            stationList.append("ObanFM",null);
            stationList.append("SevenFM",null);
            stationList.append("TFM",null);
            stationList.append("tcscarletRadio",null);
            stationList.append("UcaRadio",null);
            stationList.append("WestFm",null);
            stationList.append("SukhSagar",null);
            stationList.append("PlanetRock",null);
            stationList.setTicker(getTicker());
            stationList.addCommand(getStationExitCommand());
            stationList.addCommand(getBackCommand());
            stationList.setCommandListener(this);
            stationList.setSelectedFlags(new boolean[] { false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false });
            stationList.setFont(0, getTitleFont());
            stationList.setFont(1, getTitleFont());
            stationList.setFont(2, getTitleFont());
            stationList.setFont(3, getTitleFont());
            stationList.setFont(4, getTitleFont());
            stationList.setFont(5, getTitleFont());
            stationList.setFont(6, getTitleFont());
            stationList.setFont(7, getTitleFont());
            stationList.setFont(8, getTitleFont());
            stationList.setFont(9, getTitleFont());
            stationList.setFont(10, getTitleFont());
            stationList.setFont(11, getTitleFont());
            stationList.setFont(12, getTitleFont());
            stationList.setFont(13, getTitleFont());
            stationList.setFont(14, getTitleFont());
            stationList.setFont(15, getTitleFont());
            stationList.setFont(16, getTitleFont());
            stationList.setFont(17, getTitleFont());
            stationList.setFont(18, getTitleFont());
            stationList.setFont(19, getTitleFont());
        }
        return stationList;
    }

    /**
     * Performs an action assigned to the selected list element in the stationList component.
     */
    public void onStationSelected() {
         String label = getStationList().getString(getStationList().getSelectedIndex());
        if (label != null) {
            if (label.equals("Downtown Radio")) {
                streamUrl="http://icecast.as34763.net:80/a648.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("Absolute Radio")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/coolfm.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("Atlantic Fm")){
                streamUrl="http://icy-e-03.sharp-stream.com/citytalk.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("C FM")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/tcdee.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("Cuillin FM")){
                streamUrl="http://icy-e-01.sharp-stream.com:80/forth1.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("FrenchRadiolon")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/frenchradiolon.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("TindleDream")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/tindledream100.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("Radio Aire")){
                streamUrl="http://icy-e-05.sharp-stream.com:80/aire.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("FiveFM")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/fivefm.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("CityFM")){
                streamUrl="http://icy-e-04.sharp-stream.com:80/city.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("ManxRadio")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/manxradiofm.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("MetroFM")){
                streamUrl="http://icy-e-04.sharp-stream.com:80/metro.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("ObanFM")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/obanfm.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("SevenFM")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/sevenfm.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("TFM")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/tfm.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("tcscarletRadio")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/tcscarlet.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("UcaRadio")){
                streamUrl="http://icecast.commedia.org.uk:8000/ucaradio.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("WestFm")){
                streamUrl="http://icy-e-04.sharp-stream.com:80/westfm.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("SukhSagar")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/sukhsagar.mp3";
                showScreen(null, getPlayerForm());
            }else if (label.equals("PlanetRock")){
                streamUrl="http://icy-e-03.sharp-stream.com:80/planetrock.mp3";
                showScreen(null, getPlayerForm());
            }
        }
        if (playerForm.size() > 1) {
            playerForm.delete(1);
        }
        playerForm.append("\n"+label);
    }

    /**
     * Returns an initiliazed instance of ticker component.
     * @return the initialized component instance
     */
    public Ticker getTicker() {
        if (ticker == null) {
            ticker = new Ticker("");
        }
        return ticker;
    }



    /**
     * Returns an initiliazed instance of playerForm component.
     * @return the initialized component instance
     */
    public Form getPlayerForm() {
        if (playerForm == null) {
            playerForm = new Form("Radio Streaming", new Item[] { getLiveInfoItem() });
            playerForm.addCommand(getFormExitCommand());
            playerForm.addCommand(getPlay_command());
            playerForm.setCommandListener(this);
        }
        return playerForm;
    }

    /**
     * Returns an initiliazed instance of formExitCommand component.
     * @return the initialized component instance
     */
    public Command getFormExitCommand() {
        if (formExitCommand == null) {
            formExitCommand = new Command("Exit", Command.EXIT, 0);
        }
        return formExitCommand;
    }



    /**
     * Returns an initiliazed instance of play_command component.
     * @return the initialized component instance
     */
    public Command getPlay_command() {
        if (play_command == null) {
            play_command = new Command("Play", "Play", Command.ITEM, 0);
        }
        return play_command;
    }



    /**
     * Returns an initiliazed instance of stationExitCommand component.
     * @return the initialized component instance
     */
    public Command getStationExitCommand() {
        if (stationExitCommand == null) {
            stationExitCommand = new Command("Exit", "<null>", Command.EXIT, 0);
        }
        return stationExitCommand;
    }



    /**
     * Returns an initiliazed instance of backCommand component.
     * @return the initialized component instance
     */
    public Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command("Back", Command.BACK, 0);
        }
        return backCommand;
    }


    /**
     * Returns an initiliazed instance of listFont component.
     * @return the initialized component instance
     */
    public Font getListFont() {
        if (listFont == null) {
            listFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_LARGE);
        }
        return listFont;
    }

    /**
     * Returns a display instance.
     * @return the display instance.
     */
    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitApp() {
        showScreen(null, null);
        destroyApp(true);
        vservMidlet =this;
        if (isEndInstanceRunning)
        {
            return;
        }

        isEndInstanceRunning =true;
        configHashTable = new Hashtable();

        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");

        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");

        configHashTable.put("showAds", "true");

        /* Create a new vervManager instance */
        VservManager vservManager = new VservManager(vservMidlet,configHashTable);

        /* Call to show ad */
        vservManager.showAtEnd();

    }

   public void startApp() {
        if (midletPaused) {
            showHome();
        } else {
            initialize();
            showWelcome();
        }
        midletPaused = false;
    }

    public void pauseApp() {
        midletPaused = true;
    }

    public void destroyApp(boolean unconditional) {
        try {
            player.close();
            
        } catch( Exception ignored ) {
        }
    }

    public StringItem getLiveInfoItem() {
        if (liveInfoItem == null) {
            liveInfoItem = new StringItem("Live Radio", "112 kbps\nPress Play to Start.");
        }
        return liveInfoItem;
    }

    public void playerUpdate(Player player, String event, Object eventData) {
        getLiveInfoItem().setText("Event " + event);
    }

    public void startStreaming() {
        PlayerThread playerThread = new PlayerThread(this);
        playerThread.start();
    }
    
  public void constructorMainApp() {

         midletPaused = false;
         streamUrl="http://icecast.as34763.net:80/a648.mp3";
     }
  
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning ;

}
