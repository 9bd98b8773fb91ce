/*
 * Shows sales (Venta) in a table and lets the user add, update, delete and filter them through the
 * shared GestorSql instance. refresh builds a probe Venta from the form when the filter is on,
 * then loads each sale's staff member and client with extra finds before rebuilding the table
 * model. The ventas array keeps the same order as the table rows, so a clicked row copies its sale
 * into the fields and the GUI_id state that new and save read back. The selection buttons open
 * PersonalGui, ClienteGui or LineaVentaGui with this panel as callback, and ventanaLlamada records
 * which one was opened so setCodigo can route the answer. Delete presets opcionPulsada, may show a
 * MessageGui that receives this panel, and reads getOpcion afterwards.
 */
package jorge.veamurguia.gui;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Calendar;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.LayoutStyle;

import jorge.veamurguia.basededatos.GestorSql;
import jorge.veamurguia.entidad.Cliente;
import jorge.veamurguia.entidad.LineaVenta;
import jorge.veamurguia.entidad.Personal;
import jorge.veamurguia.entidad.Venta;

public class VentaGui extends javax.swing.JPanel implements IIDCodigo, IIDFiltroVenta, MouseListener,IOpcionPulsada {

	/**
	 * Optional listener, set only by the one-argument constructor; when it is non-null,
	 * mouseClicked passes it the ID of the clicked sale.
	 */
	IIDCodigo idcodigo;
    /**
     * The line-sale delete below compares getOpcion() against OPCION_PULSADA_ACEPTAR.
     */
    int opcionPulsada=-1;
	/**
	 * Flipped by the Filtrar checkbox; while true, refresh narrows the query by the ID text and
	 * the chosen staff member and client.
	 */
	boolean filtro =false;
	/**
	 * Holds which child window was opened last, one of the three constants below, or 0 before any;
	 * setCodigo switches on it to decide which fields the callback fills.
	 */
	int ventanaLlamada=0;
	/**
	 * These are final ints with constant initialisers, which lets them serve as case labels in
	 * setCodigo's switch.
	 */
	final int ventanaCliente=1;
	final int ventanaPersonal=2;
	final int ventanaLineaVenta=3;
	/**
	 * -1 means no staff member is chosen, so refresh skips that filter; new and save still send
	 * the value as it is.
	 */
	int GUI_idPersonal=-1;
	String GUI_valorPersonal=null;
	/**
	 * -1 means no client is chosen, with the same meaning for refresh, new and save as
	 * GUI_idPersonal.
	 */
	int GUI_idCliente=-1;
	String GUI_valorCliente=null;
	GestorSql sql;
	/**
	 * Rebuilt on every refresh in table-row order; table selection indexes are used straight into
	 * it, so the table must not be sorted or reordered apart from it.
	 */
	Venta ventas[];
	
	//position of every column
	final int ID_POSITION=0;
	final int FECHA_POSITION=1;
	final int PERSONAL_POSITION=2;
	final int CLIENTE_POSITION=3;
	final int PRECIO_POSITION=4;
	/** Creates new form VentaGui */
	public VentaGui()
	{
		super();
		initComponents();
		sql=GestorSql.getInstance();
		refresh();
	}
	/**
	 * Same as the no-argument constructor, but stores the listener first so that row clicks can
	 * report the sale ID to it.
	 */
	public VentaGui(IIDCodigo id)
	{
		super();
		idcodigo=id;
		initComponents();
		sql=GestorSql.getInstance();
		refresh();
	}
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{

		masterScrollPane=new javax.swing.JScrollPane();
		// This two-row placeholder model is shown only until the constructor's refresh replaces
		// it.
		javax.swing.table.TableModel jTable1Model=
			new javax.swing.table.DefaultTableModel(new String[][]
															  { { "One", "Two" },{ "Three", "Four" } }, new String[] { "Column 1", "Column 2"});

		jTable1=new javax.swing.JTable();
		fechaLabel=new javax.swing.JLabel();
		precioLabel=new javax.swing.JLabel();
		fechaField=new javax.swing.JTextField();
		precioField=new javax.swing.JTextField();
		saveButton=new javax.swing.JButton();
		refreshButton=new javax.swing.JButton();
		newButton=new javax.swing.JButton();
		deleteButton=new javax.swing.JButton();
		clienteLabel=new javax.swing.JLabel();
		clienteField=new javax.swing.JTextField();
		clienteButton=new javax.swing.JButton();
		personalLabel=new javax.swing.JLabel();
		personaField=new javax.swing.JTextField();
		lineaVentaButton=new javax.swing.JButton();
		clearButton=new javax.swing.JButton();
		jCheckBox1=new javax.swing.JCheckBox();
		personalButton=new javax.swing.JButton();
		idLabel=new javax.swing.JLabel();
		idField=new javax.swing.JTextField();

		VentaGui.FormListener formListener=new VentaGui.FormListener();

		masterScrollPane.setViewportView(jTable1);

		jTable1.setModel(jTable1Model);
		jTable1.addMouseListener(this);

		fechaLabel.setText("Fecha:");

		precioLabel.setText("Precio:");

		saveButton.setText("Salvar");
		saveButton.addActionListener(formListener);

		refreshButton.setText("Recargar");
		refreshButton.addActionListener(formListener);

		newButton.setText("A\u00f1adir");
		newButton.addActionListener(formListener);

		deleteButton.setText("Borrar");
		deleteButton.addActionListener(formListener);

		clienteLabel.setText("Cliente");

		// The client and staff fields are not editable; they are filled only by setCodigo or by
		// clicking a row.
		clienteField.setEditable(false);

		clienteButton.setText("Seleccionar");
		clienteButton.addActionListener(formListener);

		personalLabel.setText("Personal");

		personaField.setEditable(false);

		lineaVentaButton.setText("Venta");
		lineaVentaButton.addActionListener(formListener);

		clearButton.setText("limpiar");
		clearButton.addActionListener(formListener);

		jCheckBox1.setText("Filtrar");
		jCheckBox1.addActionListener(formListener);

		personalButton.setText("Seleccionar");
		personalButton.addActionListener(formListener);

		idLabel.setText("ID");

		// The date is never typed; new and save overwrite it with today's date.
		fechaField.setEditable(false);
		GroupLayout layout=new GroupLayout(this);
		this.setLayout(layout);
		// Vertically: the table on top, then rows of ID, staff, date, price, client, and finally
		// the action buttons.
		layout.setVerticalGroup(layout.createSequentialGroup().addContainerGap().addComponent(masterScrollPane, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 0, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(idField, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(idLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 0, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(personalButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addComponent(personaField, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(personalLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 0, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fechaField, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(fechaLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 0, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(precioField, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lineaVentaButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(precioLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 0, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(clienteField, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(clienteButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(clienteLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 0, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(clearButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jCheckBox1, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(newButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(deleteButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(refreshButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(saveButton, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap());
		// Horizontally: a label column, a 375-wide field column with the action buttons below it,
		// then a 105-wide column holding save and the three selection buttons, with the table
		// spanning the full width.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup().addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup().addComponent(personalLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jCheckBox1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(clienteLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addGap(12)).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(precioLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addGap(12)).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(fechaLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addGap(13)).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(idLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addGap(43))).addGap(18).addGroup(layout.createParallelGroup().addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(newButton, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE).addGap(16).addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(clienteField, GroupLayout.PREFERRED_SIZE, 375, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(precioField, GroupLayout.PREFERRED_SIZE, 375, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(fechaField, GroupLayout.PREFERRED_SIZE, 375, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(personaField, GroupLayout.PREFERRED_SIZE, 375, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(idField, GroupLayout.PREFERRED_SIZE, 375, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))).addGap(15).addGroup(layout.createParallelGroup().addComponent(saveButton, GroupLayout.Alignment.LEADING, 0, 105, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(clienteButton, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(lineaVentaButton, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(personalButton, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)))).addComponent(masterScrollPane, GroupLayout.Alignment.LEADING, 0, 573, Short.MAX_VALUE)).addContainerGap());
	}

	/**
	 * Routes each action event to its handler by comparing the event source with each widget; a
	 * source with no match is ignored.
	 */
	private class FormListener implements java.awt.event.ActionListener
	{
		FormListener(){}
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			if(evt.getSource() == VentaGui.this.saveButton)
			{
				VentaGui.this.saveButtonActionPerformed(evt);
			}
			else if(evt.getSource() == VentaGui.this.refreshButton)
			{
				VentaGui.this.refreshButtonActionPerformed(evt);
			}
			else if(evt.getSource() == VentaGui.this.newButton)
			{
				VentaGui.this.newButtonActionPerformed(evt);
			}
			else if(evt.getSource() == VentaGui.this.deleteButton)
			{
				VentaGui.this.deleteButtonActionPerformed(evt);
			}
			else if(evt.getSource() == VentaGui.this.clearButton)
			{
				VentaGui.this.clearButtonActionPerformed(evt);
			}
			else if(evt.getSource() == VentaGui.this.jCheckBox1)
			{
				VentaGui.this.jCheckBox1ActionPerformed(evt);
			}
			else if(evt.getSource() == VentaGui.this.personalButton)
			{
				VentaGui.this.personalButtonActionPerformed(evt);
			}
			else if(evt.getSource() == VentaGui.this.clienteButton)
			{
				VentaGui.this.clienteButtonActionPerformed(evt);
			}
			else if(evt.getSource() == VentaGui.this.lineaVentaButton)
			{
				VentaGui.this.lineaVentaButtonActionPerformed(evt);
			}
		}
	}

	/**
	 * Queries sales, fills ventas, and swaps in a fresh table model with one row per sale.
	 */
	public void refresh()
	{
		Object objeto[];
		Venta venta=new Venta();
		
		// With the filter off, an empty Venta is sent together with filtro=false.
		if(filtro)
		{
			System.out.print("FIltro activo");
			// Empty ID text leaves Venta's default ID; non-numeric text makes parseInt throw
			// NumberFormatException out of refresh.
			if(idField.getText().length()>0)
				venta.ID=Integer.parseInt(idField.getText());
			// Only the ID of the stub Personal is set, which is enough for it to serve as a filter
			// key.
			if(GUI_idPersonal!=-1)
			{
				venta.ID_Personal=new Personal();
				venta.ID_Personal.ID=GUI_idPersonal;
			}
			if(GUI_idCliente!=-1)
			{
				venta.ID_Cliente=new Cliente();
				venta.ID_Cliente.ID=GUI_idCliente;
			}
		}
		// filtro is passed along with the probe object, so the same probe can also be sent
		// unfiltered.
		objeto=sql.find(venta,filtro);
	
		System.out.print("Objetos encontrados"+objeto.length);
		ventas = new Venta[objeto.length];

		String columns[][] = new String[objeto.length][];
		for(int i=0;i<objeto.length;i++)
		{
			// Each cast assumes find returned Venta objects, in the order the table rows will
			// take.
			ventas[i]=(Venta)objeto[i];
			// One entry per column title below.
			String results[]=new String[5];
			results[ID_POSITION] =  String.valueOf(ventas[i].ID);
			results[FECHA_POSITION] =ventas[i].Fecha.toString();
			// Each row runs two more finds, one for staff and one for client, so 3 sales cost 1 +
			// 3×2 = 7 queries; the first result replaces the stub reference, leaving full objects
			// for mouseClicked to read.
			Object objeto2[]=sql.find(ventas[i].ID_Personal,false);
			ventas[i].ID_Personal=(Personal) objeto2[0];
			results[PERSONAL_POSITION] =ventas[i].ID_Personal.Nombre;
			objeto2=sql.find(ventas[i].ID_Cliente,false);
			ventas[i].ID_Cliente=(Cliente) objeto2[0];
			// The client column shows Nombre and Apellidos joined by a hyphen.
			results[CLIENTE_POSITION] =ventas[i].ID_Cliente.Nombre+"-"+ventas[i].ID_Cliente.Apellidos;
			results[PRECIO_POSITION] =String.valueOf(ventas[i].Precio);
			columns[i] = results;
		}
		// The titles are in the same order as the *_POSITION indexes used to fill each row.
		javax.swing.table.TableModel jTable1Model = new javax.swing.table.DefaultTableModel(columns,new String[]{"ID", "Fecha", "Personal", "Cliente", "precio"});
		jTable1.setModel(jTable1Model);
	}
	
	private void refreshButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		refresh();
	}					
	
	/**
	 * Deletes the selected sale, asking first when it still has sale lines.
	 */
	private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	Venta venta;
    	// Nothing is deleted while no row is selected. The row index is used directly into ventas,
    	// so table rows and the ventas array must stay in the same order.
    	int[] filas=jTable1.getSelectedRows();
    	if(filas.length==0)
    	{
    		return;
    	}
    	// Only the first selected row is used, even when several rows are selected.
    	int selected=filas[0];
    	venta=ventas[selected];
    	
    	// miramos si tiene alguna LineaVenta
    	LineaVenta lineaVenta =new LineaVenta();
    	lineaVenta.ID_Venta=venta;
    	Object objetos[]=sql.find(lineaVenta);
    	// Without lines the sale goes at once; with lines only Aceptar in the dialog deletes it.
    	opcionPulsada=objetos.length>0?OPCION_PULSADA_CANCELAR:OPCION_PULSADA_ACEPTAR;
    	if(objetos.length>0)
    	{
    		//Lanzar aviso si quiere borra todos los objeto
			JFrame frame=new JFrame();
			MessageGui inst;
		    // The dialog is given this panel as its IOpcionPulsada, so a choice made there can be
		    // stored through setOpcion.
		    inst = new MessageGui(frame,this,"Quiere borrar todas las lineas de venta", true,true);
			inst.setVisible(true);    		
    	}
    	// getOpcion is read right after setVisible returns, so any choice must be stored by then
    	// for Cancel to stop the delete.
    	if(getOpcion()==OPCION_PULSADA_ACEPTAR)
    	{
    		// The lines go first, then the sale; when there are no lines, the probe is still
    		// passed to borrar.
    		sql.borrar(lineaVenta);
        	sql.borrar(venta);
      		refresh();
    	}
    }

    /**
     * Creates a sale from the form: the ID text, today's date, the chosen client and staff IDs,
     * and the price text.
     */
    private void newButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        Venta venta=new Venta();
        try
        {
            // Empty ID text leaves Venta's default ID on the new sale.
            if(idField.getText().length() > 0)
                venta.ID = Integer.parseInt(idField.getText());
            Calendar c1 = Calendar.getInstance();
            // Calendar.MONTH is zero-based
            fechaField.setText(c1.get(Calendar.YEAR)+"-"+(c1.get(Calendar.MONTH) + 1)+"-"+c1.get(Calendar.DAY_OF_MONTH));
            venta.Fecha = fechaField.getText();
            venta.ID_Cliente = new Cliente();
            // If no client was chosen, -1 is sent as the client ID, and likewise -1 for staff
            // below.
            venta.ID_Cliente.ID = GUI_idCliente;
            venta.ID_Personal = new Personal();
            venta.ID_Personal.ID = GUI_idPersonal;
            // An empty price leaves Venta's default price.
            if(precioField.getText().length() > 0)
                venta.Precio = Float.parseFloat(precioField.getText());
            // When crear reports false, the message shown blames the ID.
            if(!sql.crear(venta))
            {
                MessageGui inst = new MessageGui(new JFrame(), this, "No es un codigo numero válido el ID",false,true);
                inst.setVisible(true);
            }
        }
        catch(NumberFormatException ex)
        {
            JFrame frame = new JFrame();
            MessageGui inst = new MessageGui(frame, this, "error al crear la venta", false,true);
            inst.setVisible(true);
            
        }
        // Runs after both success and failure, so the table always shows the stored state.
        refresh();
    } 

	/**
	 * Updates the sale whose ID is in the form with today's date, the price and the chosen client
	 * and staff; neither parse is inside a try, so empty or non-numeric ID or price text throws
	 * out of this handler before update or refresh.
	 */
	private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        Venta venta=new Venta();
        venta.ID=Integer.parseInt(idField.getText());
		Calendar c1 = Calendar.getInstance(); 
		// Calendar.MONTH is zero-based
		fechaField.setText(c1.get(Calendar.YEAR)+"-"+(c1.get(Calendar.MONTH) + 1)+"-"+c1.get(Calendar.DAY_OF_MONTH));
        venta.Fecha=fechaField.getText();
        venta.Precio = new Float(precioField.getText()); 
        venta.ID_Cliente=new Cliente();
        venta.ID_Cliente.ID=GUI_idCliente;
        venta.ID_Personal=new Personal();
        venta.ID_Personal.ID=GUI_idPersonal;
		
	    // The table refreshes whether the update reports success or failure.
	    if(!sql.update(venta))
		{
			JFrame frame=new JFrame();
			MessageGui inst = new MessageGui(frame, this, "error al actualizar la venta", false,true);
			inst.setVisible(true); 
		}    
       refresh();
    }

    /**
     * Returns the form to the "nothing chosen" state: -1 IDs and null names, which refresh treats
     * as no filter; the table itself is not reloaded.
     */
    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {
        idField.setText("");
        fechaField.setText("");
        precioField.setText("");
        GUI_idCliente=-1;
        GUI_valorCliente=null;
        clienteField.setText("");
        GUI_idPersonal=-1;
        GUI_valorPersonal=null;
        personaField.setText("");
        precioField.setText("");
    }

    /**
     * Flips filtro on each action event instead of reading the checkbox state, then reloads with
     * the new setting.
     */
    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {
    	filtro=!filtro;
    	refresh();
    }

    /**
     * ventanaLlamada is set before the window opens, so the later setCodigo callback fills the
     * staff fields.
     */
    private void personalButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
    	ventanaLlamada=ventanaPersonal;
    	final IIDCodigo codigo=this;
		 Runnable otroHilo=new Runnable()
		 {
			 public void run()
			 {
		 		JFrame frame = new JFrame();
			 	frame.setContentPane(new PersonalGui(codigo));
		 		frame.pack();
		 		frame.setVisible(true);
			 }
		 };
	 	// Window creation is queued on the event thread, so the refresh below runs before the user
	 	// has chosen anyone.
	 	EventQueue.invokeLater(otroHilo);
      refresh();    
    }
	/**
	 * Same flow as the staff selector, but marks the client as the target of the next setCodigo.
	 */
	private void clienteButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	ventanaLlamada=ventanaCliente;
    	final IIDCodigo codigo=this;
		 Runnable otroHilo=new Runnable()
		 {
			 public void run()
			 {
		 		JFrame frame = new JFrame();
			 	frame.setContentPane(new ClienteGui(codigo));
		 		frame.pack();
		 		frame.setVisible(true);
			 }
		 };
	 	EventQueue.invokeLater(otroHilo);
      refresh();    
    }

    /**
     * Opens the sale-line window with this panel as its IIDFiltroVenta, which exposes getIDVenta
     * and getPrecioTotal; setCodigo's case for this window does nothing.
     */
    private void lineaVentaButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	ventanaLlamada=ventanaLineaVenta;
    	final IIDFiltroVenta codigo=this;
		 Runnable otroHilo=new Runnable()
		 {
			 public void run()
			 {
		 		JFrame frame = new JFrame();
			 	frame.setContentPane(new LineaVentaGui(codigo));
		 		frame.pack();
		 		frame.setVisible(true);
			 }
		 };
	 	EventQueue.invokeLater(otroHilo);
      refresh();    
    }

	

    /**
     * Runs the panel alone in a frame, built on the event thread, that exits the JVM when closed.
     */
    public static void main(String args[])
    {
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
            	JFrame frame = new JFrame();
            	frame.setContentPane(new VentaGui());
            	frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
		/**
		 * This panel answers IIDCodigo queries with fixed values: code 0 and a null value.
		 */
		public int getIDCodigo()
		{
			return 0;
		}
		public String getIDValor()
		{
			return null;
		}
	
		/**
		 * Callback from a child window: ventanaLlamada decides whether the code and text become
		 * the client or the staff choice; any other value leaves the form untouched.
		 */
		public void setCodigo(int codigo, String valor)
		{
			switch(ventanaLlamada)
			{
				case ventanaLineaVenta:
					break;
				case ventanaCliente:
					// A null value clears the visible text, but the code is still stored as the
					// ID.
					if(valor==null)
						clienteField.setText("");
					else
						clienteField.setText(valor);
					GUI_idCliente=codigo;
					GUI_valorCliente=valor;
					break;
				case ventanaPersonal:
					if(valor==null)
						personaField.setText("");
					else
						personaField.setText(valor);
					GUI_idPersonal=codigo;
					GUI_valorPersonal=valor;
					
					break;
			}
		}
		
		/**
		 * Copies the selected sale into the form, relying on refresh having replaced its client
		 * and staff stubs with full objects.
		 */
		public void mouseClicked(MouseEvent arg0) 
		{
			int selected=0;
			
			// The selection is read when the click arrives; a click that leaves no row selected
			// would make this index throw.
			selected=jTable1.getSelectedRows()[0];
		
			idField.setText(String.valueOf(ventas[selected].ID));
			fechaField.setText(ventas[selected].Fecha.toString());
			precioField.setText(String.valueOf(ventas[selected].Precio));
			GUI_idCliente=ventas[selected].ID_Cliente.ID;
			GUI_valorCliente= ventas[selected].ID_Cliente.Nombre+"-"+ventas[selected].ID_Cliente.Apellidos;
			clienteField.setText(GUI_valorCliente);
			GUI_idPersonal=ventas[selected].ID_Personal.ID;
			// Unlike the client text, the staff text joins Nombre and Apellidos with no separator.
			GUI_valorPersonal = ventas[selected].ID_Personal.Nombre+ventas[selected].ID_Personal.Apellidos;
			personaField.setText(GUI_valorPersonal);
			precioField.setText(String.valueOf(ventas[selected].Precio));
			// Passes the sale ID to the listener both as the numeric code and as its text.
			if(idcodigo!=null)
				idcodigo.setCodigo(Integer.parseInt(idField.getText()),idField.getText());
			
		}
		public void mouseEntered(MouseEvent arg0){}
		public void mouseExited(MouseEvent arg0){}
		public void mousePressed(MouseEvent arg0){}
		public void mouseReleased(MouseEvent arg0){}
		/**
		 * Holds the last option stored by setOpcion or preset by delete; -1 until the first
		 * delete.
		 */
		public int getOpcion() {
			return opcionPulsada;
		}
		public void setOpcion(int opcion)
		{
			opcionPulsada=opcion;
		}
		/**
		 * Parses the ID field on each call, so it throws NumberFormatException while the field is
		 * empty or non-numeric.
		 */
		public int getIDVenta() {
			return Integer.parseInt(idField.getText());
		}
		/**
		 * Writes the given price into the price field and returns nothing; a null argument is
		 * shown as the text "null".
		 */
		public void getPrecioTotal(Float precio) {
			precioField.setText(String.valueOf(precio));
		}
    // Variables declaration
	private javax.swing.JLabel clienteLabel;
    private javax.swing.JButton clearButton;
    private javax.swing.JButton clienteButton;
    private javax.swing.JTextField clienteField;
    private javax.swing.JButton deleteButton;
    private javax.swing.JTextField fechaField;
    private javax.swing.JLabel fechaLabel;
    private javax.swing.JTextField idField;
    private javax.swing.JLabel idLabel;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JTable jTable1;
    private javax.swing.JButton lineaVentaButton;
    private javax.swing.JScrollPane masterScrollPane;
    private javax.swing.JButton newButton;
    private javax.swing.JTextField personaField;
    private javax.swing.JButton personalButton;
    private javax.swing.JLabel personalLabel;
    private javax.swing.JTextField precioField;
    private javax.swing.JLabel precioLabel;
    private javax.swing.JButton refreshButton;
    private javax.swing.JButton saveButton;
    // End of variables declaration
    
	
}
